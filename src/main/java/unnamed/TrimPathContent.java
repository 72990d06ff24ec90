/*
 * Built from a trim path model on a layer: each of its three float animations is added to the
 * layer and reports back to this object. One change to start, end or offset becomes one
 * onValueChanged call to every listener, in the order they were added. The name, hidden flag and
 * type are read once, in the constructor.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of one trim path and passes any change in them on to
 * listeners added through addListener.
 */
public class TrimPathContent implements BaseKeyframeAnimation.AnimationListener, Content {
   private final String name;
   private final boolean hidden;
   /**
    * This is a plain list, so adding the same listener twice makes it fire twice per change.
    */
   private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
   private final ShapeTrimPath.Type type;
   private final BaseKeyframeAnimation<?, Float> startAnimation;
   private final BaseKeyframeAnimation<?, Float> endAnimation;
   private final BaseKeyframeAnimation<?, Float> offsetAnimation;

   public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
      this.name = trimPath.getName();
      this.hidden = trimPath.isHidden();
      this.type = trimPath.getType();
      this.startAnimation = trimPath.getStart().createAnimation();
      this.endAnimation = trimPath.getEnd().createAnimation();
      this.offsetAnimation = trimPath.getOffset().createAnimation();
      layer.addAnimation(this.startAnimation);
      layer.addAnimation(this.endAnimation);
      layer.addAnimation(this.offsetAnimation);
      // Listening to all three means one notification arrives whichever value moves.
      this.startAnimation.addUpdateListener(this);
      this.endAnimation.addUpdateListener(this);
      this.offsetAnimation.addUpdateListener(this);
   }

   public void onValueChanged() {
      // Size is read again on each pass, so a listener added during dispatch is also called in
      // this round.
      for (int i = 0; i < this.listeners.size(); i++) {
         this.listeners.get(i).onValueChanged();
      }
   }

   public String getName() {
      return this.name;
   }

   void addListener(BaseKeyframeAnimation.AnimationListener listener) {
      this.listeners.add(listener);
   }

   ShapeTrimPath.Type getType() {
      return this.type;
   }

   public BaseKeyframeAnimation<?, Float> getStart() {
      return this.startAnimation;
   }

   public BaseKeyframeAnimation<?, Float> getEnd() {
      return this.endAnimation;
   }

   public BaseKeyframeAnimation<?, Float> getOffset() {
      return this.offsetAnimation;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   @Override
   public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
   }
}

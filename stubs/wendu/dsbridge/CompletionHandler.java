// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served): how a native method
// answers a page's call. complete ends the call; setProgressData answers and keeps it open.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void setProgressData(T value);
}

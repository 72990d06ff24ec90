package com.obraren.business.bean;

import java.util.List;

/** What a page asks the ad dialog to show: a title, a message and one button per text. */
public class AdDialogBean {

    public String title;
    public String content;
    public List<String> buttons;
}

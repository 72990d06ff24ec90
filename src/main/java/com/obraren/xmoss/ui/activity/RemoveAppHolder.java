package com.obraren.xmoss.ui.activity;

/** Hands the memory clean screen to the task that removes the cleaned apps. */
class RemoveAppHolder {
    final XmossMemoryCleanActivity activity;

    RemoveAppHolder(XmossMemoryCleanActivity activity) {
        this.activity = activity;
    }
}

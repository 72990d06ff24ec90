package com.obraren.main.wifisafe;

/** One detection row: its text, whether it takes part in the spin, and the job that spins it. */
public class DetectItem {

    private final String content;
    boolean startAnim;
    private Runnable job;

    public DetectItem(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Runnable getJob() {
        return job;
    }

    public void setJob(Runnable job) {
        this.job = job;
    }
}

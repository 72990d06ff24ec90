package com.obraren.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import unnamed.IdiomActivityServiceNetModel;

/** Starts the backend stand-in with its shipped data and points the app at it; waits for answers. */
public final class BackendTesting {
    private BackendTesting() { }

    public static BackendServer startServer() throws IOException {
        BackendServer server = BackendServer.start(new File("stubs/backend/backend.json"), 0);
        System.setProperty(IdiomActivityServiceNetModel.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until done holds (answers arrive there), for at most 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in 30 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

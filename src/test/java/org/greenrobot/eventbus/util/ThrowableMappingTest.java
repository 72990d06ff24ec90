/*
 * Checks how ExceptionToResourceMapping turns a throwable into a mapped integer: the nearest
 * mapped supertype wins, the cause chain is searched and an unmatched throwable gives null.
 */
package org.greenrobot.eventbus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import org.junit.Test;

public class ThrowableMappingTest {

    @Test
    public void causeChainAndClosestMappedSupertype() {
        // FileNotFoundException matches both IOException and Exception; the closer IOException
        // wins, giving 2 and not 1.
        ExceptionToResourceMapping mapping = new ExceptionToResourceMapping().addMapping(Exception.class, 1).addMapping(IOException.class, 2);
        assertEquals(Integer.valueOf(2), mapping.mapThrowable(new FileNotFoundException()));
        // The outer RuntimeException and IllegalStateException match nothing, so the search goes
        // on down the causes until the FileNotFoundException.
        assertEquals(Integer.valueOf(2), new ExceptionToResourceMapping().addMapping(IOException.class, 2)
                .mapThrowable(new RuntimeException(new IllegalStateException(new FileNotFoundException()))));
        // An IllegalStateException with no cause matches no mapping, so the result is null.
        assertNull(new ExceptionToResourceMapping().addMapping(IOException.class, 2).mapThrowable(new IllegalStateException()));
    }
}

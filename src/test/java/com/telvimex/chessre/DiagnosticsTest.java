/*
 * Calls every public static method whose name starts with printHello on six diagnostics classes,
 * each with an empty argument array, and checks that each prints exactly one "Hello" line.
 * System.out is swapped for a buffer around each call and always restored, and a total of 28 calls
 * must match.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;

import com.telvimex.chessre.diagnostics.ErrorRaiser;
import com.telvimex.chessre.diagnostics.GreetingPrinter;
import com.telvimex.chessre.diagnostics.LoopProbe;
import com.telvimex.chessre.diagnostics.MixedProbe;
import com.telvimex.chessre.diagnostics.ProbeHelper;
import com.telvimex.chessre.diagnostics.TimeChecks;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class DiagnosticsTest extends AppTest {

    @Test
    public void everyPublicPrintHelloPrintsHello() throws Exception {
        PrintStream console = System.out;
        int calls = 0;
        for (Class<?> c : new Class<?>[] {ErrorRaiser.class, GreetingPrinter.class, LoopProbe.class,
                MixedProbe.class, ProbeHelper.class, TimeChecks.class}) {
            for (Method m : c.getMethods()) {
                if (m.getName().startsWith("printHello") && Modifier.isStatic(m.getModifiers())) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    System.setOut(new PrintStream(out, true));
                    try {
                        // The empty array is cast to Object so it becomes the single String[]
                        // argument instead of being spread as varargs.
                        m.invoke(null, (Object) new String[0]);
                    } finally {
                        // Restored in finally so a throwing method cannot leave the console
                        // captured.
                        System.setOut(console);
                    }
                    // The method signature is the failure message, so a failing assertion names
                    // the method.
                    assertEquals(m.toString(), "Hello" + System.lineSeparator(), out.toString());
                    calls++;
                }
            }
        }
        assertEquals(28, calls);
    }
}

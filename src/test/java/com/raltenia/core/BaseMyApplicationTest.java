/*
 * Checks that openCrashHandler's handler stores an uncaught exception's trace in shared
 * preferences under "error". The handler in place before the test is saved when the test object is
 * built and is put back after each test.
 */
package com.raltenia.core;

import com.raltenia.core.utils.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseMyApplicationTest {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void crashReportIsKeptForReportError() throws InterruptedException {
        ((BaseMyApplication) RuntimeEnvironment.getApplication()).openCrashHandler();
        // The throw happens on its own thread, so it reaches the default handler without failing
        // the test thread. join waits until that thread, and with it the handler, has finished.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("购物车崩溃");
            }
        });
        thread.start();
        thread.join();

        String error = Tools.getSharedPreferencesData("error");
        // The stored text starts with the exception's toString and includes the stack trace, which
        // names this test class.
        assertTrue(error.startsWith("java.lang.IllegalStateException: 购物车崩溃"));
        assertTrue(error.contains("BaseMyApplicationTest"));
    }
}

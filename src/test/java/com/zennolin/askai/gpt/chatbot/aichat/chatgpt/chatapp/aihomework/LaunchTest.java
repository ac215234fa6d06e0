/*
 * Checks that Robolectric starts the app's own MyApplication, and that it comes up with its
 * repository and activityCallback already set.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void applicationStartsWithItsRepository() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertNotNull(((MyApplication) app).getRepository());
        assertNotNull(((MyApplication) app).activityCallback);
    }
}

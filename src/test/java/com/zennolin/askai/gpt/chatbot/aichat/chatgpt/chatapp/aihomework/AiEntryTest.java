package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import backend.BackendServer;
import com.example.chatgpt.activity.AIEntryActivity;
import com.example.chatgpt.category.CategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiEntryTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
    }

    static Fragment current(AIEntryActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void categoriesLoadFromTheBackend() {
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        CategoryFragment categories = (CategoryFragment) current(activity);
        waitFor(() -> categories.binding.categoryList.getAdapter() != null && categories.binding.categoryList.getAdapter().getItemCount() > 0);
        assertEquals(2, categories.binding.categoryList.getAdapter().getItemCount());
    }
}

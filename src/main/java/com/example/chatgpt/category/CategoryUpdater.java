/*
 * Applies a network result to a CategoryFragment's views as a Runnable, so the update can be
 * queued and run later. Each of the two constructors sets the type code and the kind of response
 * together. run() switches on that code and casts the stored response back to the matching class.
 * Code 0 fills the category list and its count and ends the shimmer. Any other code puts the
 * questions into a vertical list. Both paths read the fragment's binding and context when run()
 * executes, not when the task is built.
 */
package com.example.chatgpt.category;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.adapter.ChatAnswerAdapter;
import app.ui.binding.CategoryBinding;

import com.example.chatgpt.retrofit.interfaces.ForYouClickListener;
import com.example.chatgpt.retrofit.responce.categoryApi.CategoryData;
import com.example.chatgpt.retrofit.responce.categoryApi.CategoryResponce;
import com.example.chatgpt.retrofit.responce.question.QuestionData;
import com.example.chatgpt.retrofit.responce.question.QuestionResponce;

import java.util.List;

public final class CategoryUpdater implements Runnable {
    // 0 shows the category list, 1 shows the question list
    public final int type;
    public final CategoryFragment fragment;
    /**
     * Held as Object because it carries either response class. The type code decides which cast
     * run() applies, so the constructors must keep code and response paired or the cast throws
     * ClassCastException.
     */
    public final Object response;

    public CategoryUpdater(CategoryFragment categoryFragment, CategoryResponce categoryResponce) {
        this.type = 0;
        this.fragment = categoryFragment;
        this.response = categoryResponce;
    }

    /**
     * Code 1 is not checked directly: any value other than 0 reaches the default branch in run(),
     * which is the question path.
     */
    public CategoryUpdater(QuestionResponce questionResponce, CategoryFragment categoryFragment) {
        this.type = 1;
        this.response = questionResponce;
        this.fragment = categoryFragment;
    }

    @Override
    public final void run() {
        CategoryFragment categoryFragment = this.fragment;
        ChatAnswerAdapter chatAnswerAdapter;
        CategoryBinding binding;
        switch (this.type) {
            case 0:
                CategoryResponce categoryResponce = (CategoryResponce) this.response;
                List<CategoryData> categoryData = categoryResponce.getData();
                Context context = categoryFragment.getContext();
                // getContext() is null once the fragment is detached; the adapter is then null and
                // the list is given no adapter.
                chatAnswerAdapter = context != null ? new ChatAnswerAdapter(context, categoryData, categoryFragment) : null;
                binding = categoryFragment.binding;
                binding.categoryList.setAdapter(chatAnswerAdapter);
                binding = categoryFragment.binding;
                // The count is the list size as text, so 12 categories shows "12". getData() must
                // return a non-null list here, or size() throws.
                binding.categoryCount.setText(String.valueOf(categoryData.size()));
                // The categories are in, so the loading placeholder stops and is hidden.
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                QuestionResponce questionResponce = (QuestionResponce) this.response;
                Log.d("TAG", "onViewCreated: " + questionResponce.getData());
                List<QuestionData> questionData = questionResponce.getData();
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal,
                // not reversed, order.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(categoryFragment.getContext(), 1, false);
                Context questionContext = categoryFragment.getContext();
                // The fragment is cast to ForYouClickListener, so it must implement that interface
                // for this path to run.
                chatAnswerAdapter = questionContext != null ? new ChatAnswerAdapter(questionContext, questionData, (ForYouClickListener) categoryFragment) : null;
                binding = categoryFragment.binding;
                binding.questionList.setLayoutManager(linearLayoutManager);
                binding = categoryFragment.binding;
                binding.questionList.setAdapter(chatAnswerAdapter);
                return;
        }
    }
}

/*
 * Turns taps on a question row into model updates and listener calls. onClick reads the position
 * the adapter stored as the root view's tag, looks up that model in the adapter's list and
 * branches on the clicked view's id. Yes or no records the button's label as the answer and shows
 * it. The edit areas clear the written flag and bring the choices back, and the option text only
 * forwards the click. The widget fields are filled in by the adapter's bind.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.chat.model.DynamicQuestionModel;
import com.example.chatgpt.retrofit.interfaces.DynamicTypeClickListener;
import com.example.chatgpt.utils.TypeWriterTextView;

public final class DynamicQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * View references assigned by DynamicQuestionAdapter.onBindViewHolder for user rows; each one
     * stays null when the layout lacks that id.
     */
    public RelativeLayout booleanParentLayout;
    public RelativeLayout questionParentLayout;
    public TypeWriterTextView answerTypeText;
    public TypeWriterTextView senderMessageText;
    public LinearLayout answerContainer;
    public LinearLayout optionContainer;
    public TextView questionOptionText;

    public AppCompatTextView yesButton;
    public AppCompatTextView noButton;
    public LinearLayout boolAnswerContainer;
    public LinearLayout editBoolLayout;
    public LinearLayout editStringLayout;
    public TextView boolAnswerText;
    public TextView messageText;

    public final DynamicQuestionAdapter adapter;
    public final DynamicTypeClickListener clickListener;
    public final View rootView;

    public DynamicQuestionViewHolder(View view, DynamicTypeClickListener dynamicTypeClickListener, DynamicQuestionAdapter adapter) {
        super(view);
        this.rootView = view;
        this.clickListener = dynamicTypeClickListener;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Object tag = this.rootView.getTag();
        // Without an Integer tag the row has not been bound, so there is no model to update and
        // the click is ignored.
        if (!(tag instanceof Integer)) {
            return;
        }

        int i = ((Number) tag).intValue();
        DynamicQuestionModel dynamicQuestionModel = (DynamicQuestionModel) this.adapter.dynamicQuestions.get(i);
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        DynamicTypeClickListener listener = this.clickListener;
        // Editing a text answer brings back the tappable option text and clears the written flag.
        // It then sends the edit callback before the regular item callback.
        if (viewId != null && viewId == R.id.ll_edit_string) {
            View view2 = this.questionOptionText;
            if (view2 != null) view2.setVisibility(View.VISIBLE);

            View view3 = this.answerContainer;
            if (view3 != null) view3.setVisibility(View.GONE);

            dynamicQuestionModel.setWriteAnswer(false);
            listener.onItemEditClicked(dynamicQuestionModel, this.getPosition());
            listener.onDynamicItemClicked(dynamicQuestionModel, this.getPosition());

            return;
        }

        // The nested tests check for btn_yes, senderMessageText_string, btn_no and ll_edit_bool in
        // that order; a click on any other view does nothing.
        if (viewId == null || viewId != R.id.btn_yes) {
            if (viewId == null || viewId != R.id.senderMessageText_string) {
                if (viewId == null || viewId != R.id.btn_no) {
                    if (viewId != null && viewId == R.id.ll_edit_bool) {
                        View view2 = this.optionContainer;
                        if (view2 != null) view2.setVisibility(View.VISIBLE);

                        View view3 = this.boolAnswerContainer;
                        if (view3 != null) view3.setVisibility(View.GONE);

                        // Unlike the text edit, the boolean edit sends only onItemEditClicked.
                        dynamicQuestionModel.setWriteAnswer(false);
                        listener.onItemEditClicked(dynamicQuestionModel, this.getPosition());
                    }
                } else {
                    TextView textView = this.boolAnswerText;
                    if (textView != null) {
                        AppCompatTextView appCompatTextView = this.noButton;
                        textView.setText(String.valueOf(appCompatTextView != null ? appCompatTextView.getText() : null));
                    }

                    View view2 = this.optionContainer;
                    if (view2 != null) view2.setVisibility(View.GONE);

                    View view3 = this.boolAnswerContainer;
                    if (view3 != null) view3.setVisibility(View.VISIBLE);

                    // The model is marked answered and given the no label, so a later rebind shows
                    // the answer view instead of the buttons.
                    dynamicQuestionModel.setWriteAnswer(true);
                    AppCompatTextView appCompatTextView = this.noButton;
                    dynamicQuestionModel.setUserAnswer(String.valueOf(appCompatTextView != null ? appCompatTextView.getText() : null));
                    listener.onDynamicItemClicked(dynamicQuestionModel, this.getPosition());
                }
            } else {
                // Tapping the option text changes nothing here; the listener decides how the
                // answer is taken.
                listener.onDynamicItemClicked(dynamicQuestionModel, this.getPosition());
            }
        } else {
            TextView textView = this.boolAnswerText;
            if (textView != null) {
                AppCompatTextView appCompatTextView = this.yesButton;
                textView.setText(String.valueOf(appCompatTextView != null ? appCompatTextView.getText() : null));
            }

            View view2 = this.optionContainer;
            if (view2 != null) view2.setVisibility(View.GONE);

            View view3 = this.boolAnswerContainer;
            if (view3 != null) view3.setVisibility(View.VISIBLE);

            // Mirrors the no branch with the yes label: for a yes button reading Agree, both
            // boolAnswerText and the model's answer become Agree.
            dynamicQuestionModel.setWriteAnswer(true);
            AppCompatTextView yesBtn = this.yesButton;
            dynamicQuestionModel.setUserAnswer(String.valueOf(yesBtn != null ? yesBtn.getText() : null));
            listener.onDynamicItemClicked(dynamicQuestionModel, this.getPosition());
        }
    }
}

/*
 * Feeds a RecyclerView a scripted question-and-answer conversation that grows one entry at a time.
 * Only the first visibleCount + 1 questions are shown, and loadNextItem widens that window up to
 * the last question, then hands the whole list to the listener. Models with isUser true use the
 * question layout, whose widgets are found and reset on every bind and then arranged by question
 * type and by whether an answer has been written; other models show only their answer text. Each
 * bound row's root view carries its list position as a tag, which DynamicQuestionViewHolder reads
 * on click to find the model it edits.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.chat.model.DynamicQuestionModel;
import com.example.chatgpt.retrofit.interfaces.DynamicTypeClickListener;

import java.util.ArrayList;
import java.util.List;

public final class DynamicQuestionAdapter extends RecyclerView.Adapter {
    /**
     * The full script. Rows beyond visibleCount are already in this list but stay hidden, and the
     * view holders index into it directly.
     */
    public final List<DynamicQuestionModel> dynamicQuestions;
    public final DynamicTypeClickListener clickListener;
    /**
     * Index of the last shown question. It starts at 0, so one question is visible before any call
     * to loadNextItem.
     */
    public int visibleCount;

    public DynamicQuestionAdapter(List<DynamicQuestionModel> dynamicQuestionList, DynamicTypeClickListener clickListner) {
        this.dynamicQuestions = dynamicQuestionList;
        this.clickListener = clickListner;
    }

    // Reveals the next question, or reports completion once every question is shown.
    public final void loadNextItem() {
        // Example with three questions: calls move visibleCount from 0 to 1, then from 1 to 2. At
        // 2 the test 2 < 2 fails, so this call and each later one report completion instead of
        // growing the window.
        if (this.visibleCount < this.dynamicQuestions.size() - 1) {
            this.visibleCount++;
            // A full refresh draws the newly counted row along with the existing ones.
            this.notifyDataSetChanged();
        } else {
            DynamicTypeClickListener dynamicTypeClickListener = this.clickListener;
            dynamicTypeClickListener.onAllItemLoaded(this.dynamicQuestions);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // One more than the last visible index, so with visibleCount 2 the rows 0 to 2 are shown.
        return this.visibleCount + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        DynamicQuestionModel dynamicQuestionModel = (DynamicQuestionModel) this.dynamicQuestions.get(i);
        // View type 1 selects the question layout in onCreateViewHolder; any other value selects
        // the plain answer layout.
        return dynamicQuestionModel.isUser() ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        DynamicQuestionViewHolder viewHolder = (DynamicQuestionViewHolder) holder;

        DynamicQuestionModel dynamicQuestionModel = (DynamicQuestionModel) this.dynamicQuestions.get(i);
        // The position tag is how the holder's click handler finds this model. It is rewritten on
        // each bind because holders are recycled between positions.
        viewHolder.rootView.setTag(Integer.valueOf(i));

        // Non-user models are plain answers: only their text is set, and no click handling is
        // attached.
        if (!dynamicQuestionModel.isUser()) {
            View vwById = viewHolder.rootView.findViewById(R.id.messageText);
            ((TextView) vwById).setText(dynamicQuestionModel.getUserAnswer());
            return;

        } else {
            // The widget references are looked up on every bind rather than in the holder
            // constructor. Any id missing from the layout stays null, which the null checks below
            // allow for.
            viewHolder.booleanParentLayout = viewHolder.rootView.findViewById(R.id.parent_boolean_type);
            viewHolder.questionParentLayout = viewHolder.rootView.findViewById(R.id.parent_question_view_string_int);
            viewHolder.answerTypeText = viewHolder.rootView.findViewById(R.id.senderMessageText_string_type);
            viewHolder.senderMessageText = viewHolder.rootView.findViewById(R.id.senderMessageText);
            viewHolder.answerContainer = viewHolder.rootView.findViewById(R.id.rl_ans_type_container_string);
            viewHolder.optionContainer = viewHolder.rootView.findViewById(R.id.ll_question_option);
            viewHolder.questionOptionText = viewHolder.rootView.findViewById(R.id.senderMessageText_string);
            viewHolder.yesButton = viewHolder.rootView.findViewById(R.id.btn_yes);
            viewHolder.noButton = viewHolder.rootView.findViewById(R.id.btn_no);
            viewHolder.boolAnswerContainer = viewHolder.rootView.findViewById(R.id.rl_ans_type_container_bool);
            viewHolder.editBoolLayout = viewHolder.rootView.findViewById(R.id.ll_edit_bool);
            viewHolder.editStringLayout = viewHolder.rootView.findViewById(R.id.ll_edit_string);
            viewHolder.boolAnswerText = viewHolder.rootView.findViewById(R.id.userans_bool);
            viewHolder.messageText = viewHolder.rootView.findViewById(R.id.messageText);

            View view = viewHolder.answerContainer;
            // The text answer box is hidden and the options are shown first. Each case swaps them
            // only when an answer was written, so a recycled holder carries neither state over.
            if (view != null) view.setVisibility(View.GONE);
            if (viewHolder.optionContainer != null) viewHolder.optionContainer.setVisibility(View.VISIBLE);
            if (viewHolder.questionOptionText != null) viewHolder.questionOptionText.setVisibility(View.VISIBLE);

            String qt = dynamicQuestionModel.getQuestionType();

            // Only the four listed types change the layout. Any other type keeps the reset state
            // above, leaves both parent layouts as they were and sets no question text.
            switch (qt) {
                case "boolean": {

                    // A written answer replaces the yes/no buttons with the chosen label.
                    if (dynamicQuestionModel.isWriteAnswer()) {
                        TextView textView = viewHolder.boolAnswerText;
                        if (textView != null) {
                            textView.setText(dynamicQuestionModel.getUserAnswer());
                        }

                        View view8 = viewHolder.optionContainer;
                        if (view8 != null) view8.setVisibility(View.GONE);

                        View view9 = viewHolder.boolAnswerContainer;
                        if (view9 != null) view9.setVisibility(View.VISIBLE);
                    }

                    View view2 = viewHolder.questionParentLayout;
                    if (view2 != null) view2.setVisibility(View.GONE);

                    View view3 = viewHolder.booleanParentLayout;
                    if (view3 != null) view3.setVisibility(View.VISIBLE);

                    String options = dynamicQuestionModel.getOptions();
                    TextView yesView = viewHolder.yesButton;
                    // Both buttons must exist in the layout; if one is missing, this throws before
                    // any label is set.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(yesView);
                    TextView noView = viewHolder.noButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(noView);

                    // Options are a comma-separated pair: for "Agree,Disagree" the yes button
                    // shows Agree and the no button shows Disagree. A null or empty string keeps
                    // the labels from the layout.
                    if (options != null && !kotlin.jvm.internal.Intrinsics.areEqual(options, "")) {
                        List split = java.util.Arrays.asList(options.split(","));
                        yesView.setText((CharSequence) split.get(0));
                        noView.setText((CharSequence) split.get(1));
                    }

                    TextView questionView = viewHolder.senderMessageText;
                    if (questionView != null)
                        questionView.setText(dynamicQuestionModel.getQuestion());
                    break;
                }
                case "date":
                    // Unlike the int and string cases, the date case sets the answer text even
                    // before an answer is written.
                    TextView messageText = viewHolder.messageText;
                    if (messageText != null) {
                        messageText.setText(dynamicQuestionModel.getUserAnswer());
                    }

                    // Once the question is answered, the tappable option text is swapped for the
                    // answer box that shows messageText.
                    if (dynamicQuestionModel.isWriteAnswer()) {
                        View view4 = viewHolder.questionOptionText;
                        if (view4 != null) view4.setVisibility(View.GONE);

                        View view5 = viewHolder.answerContainer;
                        if (view5 != null) view5.setVisibility(View.VISIBLE);
                    }

                    // Date, int and string questions share the text-question layout, and the
                    // boolean layout is hidden for them.
                    View view6 = viewHolder.questionParentLayout;
                    if (view6 != null) view6.setVisibility(View.VISIBLE);

                    View view7 = viewHolder.booleanParentLayout;
                    if (view7 != null) view7.setVisibility(View.GONE);

                    TextView answerType = viewHolder.answerTypeText;
                    if (answerType != null) answerType.setText(dynamicQuestionModel.getQuestion());
                    break;

                case "int":
                    if (dynamicQuestionModel.isWriteAnswer()) {
                        TextView messageText2 = viewHolder.messageText;
                        if (messageText2 != null) {
                            messageText2.setText(dynamicQuestionModel.getUserAnswer());
                        }

                        View view10 = viewHolder.questionOptionText;
                        if (view10 != null) view10.setVisibility(View.GONE);

                        View view11 = viewHolder.answerContainer;
                        if (view11 != null) view11.setVisibility(View.VISIBLE);
                    }

                    View view10 = viewHolder.questionParentLayout;
                    if (view10 != null) view10.setVisibility(View.VISIBLE);

                    View view11 = viewHolder.booleanParentLayout;
                    if (view11 != null) view11.setVisibility(View.GONE);

                    TextView answerType2 = viewHolder.answerTypeText;
                    if (answerType2 != null)
                        answerType2.setText(dynamicQuestionModel.getQuestion());
                    break;

                case "string":
                    if (dynamicQuestionModel.isWriteAnswer()) {
                        TextView messageText3 = viewHolder.messageText;
                        if (messageText3 != null) {
                            messageText3.setText(dynamicQuestionModel.getUserAnswer());
                        }

                        View view12 = viewHolder.questionOptionText;
                        if (view12 != null) view12.setVisibility(View.GONE);

                        View view13 = viewHolder.answerContainer;
                        if (view13 != null) view13.setVisibility(View.VISIBLE);

                    }

                    View view12 = viewHolder.questionParentLayout;
                    if (view12 != null) view12.setVisibility(View.VISIBLE);

                    View view13 = viewHolder.booleanParentLayout;
                    if (view13 != null) view13.setVisibility(View.GONE);

                    TextView answerType3 = viewHolder.answerTypeText;
                    if (answerType3 != null) answerType3.setText(dynamicQuestionModel.getQuestion());
                    break;
            }

            // The holder handles every click itself, branching on the clicked view's id. Listeners
            // are set again on each bind and replace the earlier ones rather than adding to them.
            View view2 = viewHolder.questionOptionText;
            if (view2 != null) view2.setOnClickListener(viewHolder);

            View view3 = viewHolder.editStringLayout;
            if (view3 != null) view3.setOnClickListener(viewHolder);

            View view4 = viewHolder.yesButton;
            if (view4 != null) view4.setOnClickListener(viewHolder);

            View view5 = viewHolder.noButton;
            if (view5 != null) view5.setOnClickListener(viewHolder);

            View view6 = viewHolder.editBoolLayout;
            if (view6 != null) view6.setOnClickListener(viewHolder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View view;
        // Type 1 comes from user models through getItemViewType.
        if (i == 1) {
            view = from.inflate(R.layout.dynamic_question_type_boolean, viewGroup, false);
        } else {
            view = from.inflate(R.layout.item_answer, viewGroup, false);
        }

        // The adapter is passed in so the holder's click handler can index dynamicQuestions by the
        // position tag.
        return new DynamicQuestionViewHolder(view, this.clickListener, this);
    }
}

/*
 * Loads the questions for one category and shows them as a list, sending taps on to chat screens.
 * onCreateView binds the layout by hand into FragmentQuestionBinding. onViewCreated then builds
 * GptViewModel, starts the shimmer, sends a question request from a coroutine, and in its callback
 * saves the result as JSON and fills the RecyclerView. List taps arrive through
 * onForYouItemClicked and the button tap through onClick; both navigate with the view's
 * NavController. onDestroyView reads gptViewModel, so it relies on onViewCreated having run first.
 */
package com.example.chatgpt.question

import app.chat.adapter.ChatAnswerAdapter
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application.MyApplication
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.retrofit.interfaces.AiItemClickListener
import com.example.chatgpt.retrofit.interfaces.ForYouClickListener
import com.example.chatgpt.retrofit.request.QuestionRequest
import com.example.chatgpt.retrofit.responce.question.QuestionData
import com.example.chatgpt.viewmodel.GptViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import databinding.FragmentQuestionBinding
import engine.app.server.v2.DataHubConstant
import factory.ChatViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuestionFragment : BaseFragment(), AiItemClickListener, View.OnClickListener, ForYouClickListener {
    /**
     * Set only when all six child views are found; otherwise onCreateView throws before assigning
     * it.
     */
    lateinit var binding: FragmentQuestionBinding
    /**
     * Overwritten with the newest list each time the question callback runs.
     */
    var questions: List<QuestionData>? = null
    /**
     * Built on the first answer only; later answers reuse this same instance.
     */
    var adapter: ChatAnswerAdapter? = null
    /**
     * Assigned in onViewCreated through ChatViewModelFactory, and read again in onDestroyView.
     */
    lateinit var gptViewModel: GptViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.question_layout, container, false)
        // Bind the layout's child views; the id of the first missing one is reported
        var id = R.id.div_one
        val divOne: TextView? = ViewBindings.findChildViewById(view, R.id.div_one)
        if (divOne != null) {
            id = R.id.email_generate_btn
            val emailGenerateBtn: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.email_generate_btn)
            if (emailGenerateBtn != null) {
                id = R.id.foryouRecyclerView
                val foryouRecyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.foryouRecyclerView)
                if (foryouRecyclerView != null) {
                    id = R.id.ll_email_generate_btn_container
                    val emailGenerateBtnContainer: FrameLayout? =
                        ViewBindings.findChildViewById(view, R.id.ll_email_generate_btn_container)
                    if (emailGenerateBtnContainer != null) {
                        id = R.id.no_data_found
                        val noDataFound: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.no_data_found)
                        if (noDataFound != null) {
                            id = R.id.shimmer_layout
                            val shimmerLayout: ShimmerFrameLayout? =
                                ViewBindings.findChildViewById(view, R.id.shimmer_layout)
                            if (shimmerLayout != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with a ClassCastException.
                                binding = FragmentQuestionBinding(
                                    view as ConstraintLayout, divOne, emailGenerateBtn, foryouRecyclerView,
                                    emailGenerateBtnContainer, noDataFound, shimmerLayout
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // If, for example, only shimmer_layout is missing, id still holds R.id.shimmer_layout, and
        // its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every observer registered under viewLifecycleOwner on the repository's question
        // response, so a recreated view starts without the old ones.
        gptViewModel.repository.getQuestionResponce().removeObservers(viewLifecycleOwner)
    }

    override fun onItemSelected() {}
    override fun onItemClicked(view: View?, positon: Int) {
    }

    /**
     * Picks a route by substring of clicked_item. The two checks are independent: a value
     * containing neither word does nothing, and one containing both navigates twice.
     */
    override fun onForYouItemClicked(clicked_item: String, item: String, item_main_question: String, item_position: Int) {
        if (clicked_item.contains("static")) {
            val bundle = Bundle()
            // The static route passes the texts under main_string and client_string; the dynamic
            // route below uses other keys.
            bundle.putString("main_string", item)
            bundle.putString("client_string", item_main_question)
            // With no view, navigation is skipped, but the event is still logged.
            view?.let {
                Navigation.findNavController(it).navigate(
                    R.id.ai_nav_static_chat,
                    bundle
                )
            }
            logEvent("QUESTION_FRAG_")
        }
        if (clicked_item.contains("dynamic")) {
            val bundle = Bundle()
            bundle.putInt("item_position", item_position)
            // item goes under item_main_Question and item_main_question under item_Question, and
            // the position goes in as an Int.
            bundle.putString("item_main_Question", item)
            bundle.putString("item_Question", item_main_question)
            view?.let {
                Navigation.findNavController(it).navigate(
                    R.id.ai_dynamic_chat,
                    bundle
                )
            }
            logEvent("QUESTION_FRAG_")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing cat_ids argument leaves catIds empty, so the request is still sent with no
        // category.
        val cat_id = arguments?.getString("cat_ids")

        val repository = (activity?.application as MyApplication).repository
        // The second argument, 2, is passed to the factory as given.
        val factory = ChatViewModelFactory(repository, 2)
        gptViewModel = ViewModelProvider(this, factory)[GptViewModel::class.java]
        var catIds = ArrayList<String>()
        binding.shimmerLayout.startShimmer()

        cat_id?.let {
            catIds.add(it)
        }
        // Runs on the IO dispatcher; if the fragment has no context at launch, the request is not
        // sent at all.
        lifecycleScope.launch(Dispatchers.IO) {
            this@QuestionFragment.repository?.postQuestionApi(
                QuestionRequest(
                    DataHubConstant.APP_ID,
                    catIds
                ), context ?: return@launch
            ) { it ->
                val context = context ?: return@postQuestionApi
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    context
                )
                val editor = sharedPreferences.edit()
                // The whole list is stored as JSON under selected_dynamic_question; commit writes
                // it synchronously before the UI is updated.
                val json = Gson().toJson(it.data)
                editor.putString("selected_dynamic_question", json)
                editor.commit()

                val data = it.data
                questions = data
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The adapter is created only while null, so it holds the data from the first
                // answer.
                if (adapter == null) {
                    val adapterContext = this@QuestionFragment.context ?: requireContext()

                    adapter = ChatAnswerAdapter(
                        adapterContext,
                        data, this@QuestionFragment
                    )
                }
                binding.foryouRecyclerView.layoutManager = layoutManager
                binding.foryouRecyclerView.adapter = adapter
                // The answer is in, so the loading placeholder stops and gives way to the list.
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE

                // An empty list hides only the list's content, and the no-data text is shown
                // instead.
                if (data.isNotEmpty()) {
                    binding.noDataFound.visibility = View.GONE
                } else {
                    binding.noDataFound.visibility = View.VISIBLE
                }
            }
        }
        // The listener is set right after the request starts, without waiting for its answer.
        binding.emailGenerateBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Only email_generate_btn is handled; other ids and a null view do nothing.
        when (v?.id) {
            R.id.email_generate_btn -> {
                v?.let {
                    Navigation.findNavController(it).navigate(R.id.ai_chat_navigation, null)
                }
                logEvent("QUESTION_FRAG_")
            }
        }
    }


}

/*
 * Runs a category screen that loads category data and questions tailored to the user's saved
 * interests, then routes clicks to other navigation destinations. onViewCreated builds the view
 * model and starts the shimmer. On an IO coroutine it requests category data, then reads the
 * stored interest ids from preferences and, if there are any, posts a question request and saves
 * the returned data. Each result reaches the UI through runOnUiThread. Click callbacks navigate
 * with argument bundles and log the same event.
 */
package com.example.chatgpt.category

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application.MyApplication
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.retrofit.interfaces.CatItemClickListener
import com.example.chatgpt.retrofit.interfaces.ForYouClickListener
import com.example.chatgpt.retrofit.request.QuestionRequest
import com.example.chatgpt.viewmodel.GptViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import engine.app.server.v2.DataHubConstant.APP_ID
import engine.app.server.v2.Slave
import app.ui.binding.CategoryBinding
import factory.ChatViewModelFactory
import prefs.ChatCountPreferences as AdsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This instance is the click listener for the four header views and also receives list item clicks
 * through the two listener interfaces.
 */
class CategoryFragment : BaseFragment(), View.OnClickListener, ForYouClickListener,CatItemClickListener {

    /**
     * Assigned in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: CategoryBinding
    /**
     * Set in onViewCreated; onDestroyView reads it, so it relies on onViewCreated having run.
     */
    private lateinit var gptViewModel: GptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle and finishes the host activity
        // instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoryBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        run {
            // The cast throws if the activity is null or its application is not MyApplication.
            val repository = (activity?.application as MyApplication).repository
            gptViewModel = ViewModelProvider(
                this,
                ChatViewModelFactory(repository)
            ).get(GptViewModel::class.java)
        }
        binding.shimmerLayout.startShimmer()

        // Only the exact string "1" hides the for-you section; any other value, including null,
        // shows it.
        if(Slave.ETC_2 == "1"){
            binding.forYouSection.visibility = View.GONE
        }else{
            binding.forYouSection.visibility = View.VISIBLE
        }

        // Network and preference work runs off the main thread, so every view change is sent back
        // through runOnUiThread.
        lifecycleScope.launch(Dispatchers.IO) {

            // If the fragment is detached, this return ends the whole coroutine, so the interest
            // request below is never started.
            repository?.getCategoryData(context ?: return@launch) { response ->
                Log.d("CategoryFragment", "onCreateView A14 : ${response.toString()}")
                // If the activity is gone when the response arrives, the update is dropped.
                activity?.runOnUiThread(CategoryUpdater(this@CategoryFragment, response))

            }

            lifecycleScope.launch(Dispatchers.IO) {
                val context = context ?: return@launch
                val adsHelper = AdsHelper(context)
                val prfor = adsHelper.prefs

                // The stored value is expected to be a JSON array of id strings; a missing key
                // gives null, Gson returns null for it, and the else branch runs.
                val temp = prfor.getString("SelectedInterestCatId", null)
                val gson = Gson()
                val type = object : TypeToken<List<String>?>() {}.type
                val listString: List<String>? = gson.fromJson(temp, type)

                if (!listString.isNullOrEmpty()) {
                    // Flag 0 is posted before the request when interests exist; flag 1 is posted
                    // when none are saved.
                    activity?.runOnUiThread(NoDataVisibilityTask(this@CategoryFragment, 0))
                    repository?.postQuestionApi(
                        QuestionRequest(
                            app_id = APP_ID,
                            cat_id = listString
                        ), context
                    ) { response ->
                        val temp = Gson().toJson(response.data)
                        val editor = adsHelper.editor
                        editor.putString("selected_dynamic_question", temp)
                        editor.commit()
                        activity?.runOnUiThread(CategoryUpdater(response, this@CategoryFragment))
                    }
                } else {
                    activity?.runOnUiThread(NoDataVisibilityTask(this@CategoryFragment, 1))


                }
            }
        }

        binding.ivBack.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener(this)

        binding.tvChangeInterest.setOnClickListener(this)
        binding.emailGenerateBtn.setOnClickListener(this)
        binding.ivChatHistory.setOnClickListener(this)
    }

    override fun onCatItemClicked(id: Int) {
        val bundle = Bundle().apply {
            // The integer id is passed as a string, so a destination must read "cat_ids" with
            // getString.
            putString("cat_ids", id.toString())
        }
        view?.findNavController()
            ?.navigate(R.id.ai_question_navigation, bundle)
        logEvent("CATEGORIES_FRAG_")
    }

    override fun onClick(view: View?) {
        // The parameter shadows the fragment's view property, so navigation goes through the
        // clicked view's nav controller.
        when (view?.id) {
            R.id.iv_back -> {
                activity?.finish()
            }

            R.id.iv_chat_history -> {
                view?.findNavController()?.navigate(R.id.ai_chat_history, null)
                logEvent("CATEGORIES_FRAG_")
            }


            R.id.email_generate_btn -> {
                view?.findNavController()?.navigate(R.id.ai_chat_navigation, null)
                logEvent("CATEGORIES_FRAG_")
            }

            R.id.tv_change_interest -> {
                val bundle = Bundle().apply {
                    putBoolean("isFromCategory", true)
                }
                view?.findNavController()
                    ?.navigate(R.id.ai_mail_navigation, bundle)
                logEvent("CATEGORIES_FRAG_")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes this view lifecycle's observers from both repository responses.
        gptViewModel.repository.getCategoryResponce().removeObservers(viewLifecycleOwner)
        gptViewModel.repository.getQuestionResponce().removeObservers(viewLifecycleOwner)
    }

    override fun onForYouItemClicked(
        questType: String,
        mainQuestion: String,
        question: String,
        catId:Int
    ) {

        // The match is case-sensitive and the two checks are independent: "dynamic" opens only the
        // dynamic chat, a type containing both words navigates twice, and one containing neither
        // does nothing.
        if (questType.contains("static", ignoreCase = false)) {
            val bundle = Bundle().apply {
                putString("client_string", question)
                putString("main_string", mainQuestion)

            }
            view?.findNavController()
                ?.navigate(R.id.ai_nav_static_chat, bundle)
            logEvent("CATEGORIES_FRAG_")
        }

        if (questType.contains("dynamic", ignoreCase = false)) {
            val bundle = Bundle().apply {
                // The category id is sent under the key "item_position".
                putInt("item_position", catId)
                putString("item_main_Question", mainQuestion)
                putString("item_Question", question)
            }
            view?.findNavController()
                ?.navigate(R.id.ai_dynamic_chat, bundle)
            logEvent("CATEGORIES_FRAG_")
        }
    }
}

/*
 * Shows a five-star rating sheet and sends the chosen score either to a store review or to a
 * thank-you dialog. Taps on the star rows store a rate in the view model. observerData collects
 * rateNumber, and setRate redraws the highlight and the texts for each value. btnAllow dismisses
 * the sheet and then, for a rate of 4 or 5, runs inAppReview; for lower rates it reports the rate
 * and opens ThankYouDialogFragment with the same listener. The listener hears about the result
 * through the onRateCallback overloads when the sheet is closed, when a low rate is sent, or when
 * the review path ends.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentRatingUsBinding
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RatingUsFragment : Hilt_RatingUsFragment<FragmentRatingUsBinding>() {
    /**
     * Set by whoever shows this fragment; while it is null, nothing is reported. Closing and both
     * review outcomes call both onRateCallback overloads, first without the rate and then with it;
     * a low rating calls only the one that takes the rate.
     */
    var ratingUsFragmentListener: RatingUsFragmentListener? = null
    private val viewModel: RatingUsViewModel by viewModels()

    companion object {
        fun newInstance(): RatingUsFragment {
            return RatingUsFragment()
        }
    }

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentRatingUsBinding {
        return FragmentRatingUsBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initView writes the texts first and observerData starts last, so the
        // first rate that setRate receives overwrites the highlight and the button text.
        initView()
        initData()
        setupEvent()
        observerData()

    }

    /**
     * Loads a star drawable into each of the five images by position and sets the texts on every
     * pass. The fifth pass runs last, so it decides what is shown: the happy title, the happy
     * description and the Google Play button text. That pass also replaces rlRating5 with its
     * animated copy rlRating5Animate, which has a ripple background, and the copy stays until a
     * tap swaps them back.
     */
    fun initView() {
        viewBinding.apply {
            listOf(imRating1, imRating2, imRating3, imRating4, imRating5).forEachIndexed { index, item ->

                val currentRate = index +1
                // currentRate is index + 1, so the first image gets ic_one_star and the fifth gets
                // ic_five_star.
                when(currentRate){
                    1-> {
                        Glide.with(this@RatingUsFragment).load(R.drawable.ic_one_star).into(item)
                        ratingTitle.setText(getString(R.string.oops_sorry_about_it))
                        ratingDescription.setText(getString(R.string.we_will_try_to_improve))
                        btnAllow.setText(getString(R.string.send))
                    }
                    2-> {
                        Glide.with(this@RatingUsFragment).load(R.drawable.ic_two_star).into(item)
                        ratingTitle.setText(getString(R.string.oops_sorry_about_it))
                        ratingDescription.setText(getString(R.string.we_will_try_to_improve))
                        btnAllow.setText(getString(R.string.send))
                    }
                    3-> {
                        Glide.with(this@RatingUsFragment).load(R.drawable.ic_three_star).into(item)
                        ratingTitle.setText(getString(R.string.oops_sorry_about_it))
                        ratingDescription.setText(getString(R.string.we_will_try_to_improve))
                        btnAllow.setText(getString(R.string.send))
                    }
                    4-> {
                        Glide.with(this@RatingUsFragment).load(R.drawable.ic_four_star).into(item)
                        ratingTitle.setText(getString(R.string.yayy_we_like_you_too))
                        ratingDescription.setText(getString(R.string.thanks_feedback))
                        btnAllow.setText(getString(R.string.rate_on_google_play))
                    }
                    5-> {
                        Glide.with(this@RatingUsFragment).load(R.drawable.ic_five_star).into(item)
                        Glide.with(this@RatingUsFragment).load(R.drawable.ic_five_star).into(imRating5Animate)
                        rlRating5.visibility = View.INVISIBLE
                        rlRating5Animate.visibility = View.VISIBLE
                        rlRating5Animate.setBackgroundResource(R.drawable.ripple_onbgcolor_round)

                        ratingTitle.setText(getString(R.string.yayy_we_like_you_too))
                        ratingDescription.setText(getString(R.string.thanks_feedback))
                        btnAllow.setText(getString(R.string.rate_on_google_play))
                    }
                    else->{
                        Glide.with(this@RatingUsFragment).load(R.drawable.zero_star).into(item)
                        ratingTitle.setText(getString(R.string.do_you_like_the_app))
                        ratingDescription.setText(getString(R.string.we_d_greatly_appreciate_if_you_can_rate_us))
                        btnAllow.setText(getString(R.string.rate_us))
                    }

                }
            }
        }
    }

    fun initData() {
        viewBinding.apply {

        }
    }

    /**
     * Every tap handler first shows rlRating5 again in place of the animated copy and hides
     * lopphu. A star row then stores its rate in the view model; setRate draws the highlight
     * later.
     */
    fun setupEvent() {
        viewBinding.apply {
            // Dismisses the sheet, then reports whatever rate is held at that moment.
            imageClose.setOnClickListener {
                dismiss()
                ratingUsFragmentListener?.onRateCallback()
                ratingUsFragmentListener?.onRateCallback(viewModel.rateNumber.value)
            }
            container.setOnClickListener{
                rlRating5.visibility=View.VISIBLE
                lopphu.visibility=View.GONE
                rlRating5Animate.visibility=View.INVISIBLE
            }
            rlRating1.setOnClickListener {
                rlRating5.visibility=View.VISIBLE
                lopphu.visibility=View.GONE
                rlRating5Animate.visibility=View.INVISIBLE
                viewModel.onRate(1)
            }
            rlRating2.setOnClickListener {
                rlRating5.visibility=View.VISIBLE
                lopphu.visibility=View.GONE
                rlRating5Animate.visibility=View.INVISIBLE
                viewModel.onRate(2)
            }
            rlRating3.setOnClickListener {
                rlRating5.visibility=View.VISIBLE
                lopphu.visibility=View.GONE
                rlRating5Animate.visibility=View.INVISIBLE
                viewModel.onRate(3)
            }
            rlRating4.setOnClickListener {
                rlRating5.visibility=View.VISIBLE
                lopphu.visibility=View.GONE
                rlRating5Animate.visibility=View.INVISIBLE
                viewModel.onRate(4)
            }
            // rlRating5 and its animated copy both record a rate of 5, so the fifth star works
            // whichever of the two is showing.
            rlRating5.setOnClickListener {
                rlRating5.visibility=View.VISIBLE
                lopphu.visibility=View.GONE
                rlRating5Animate.visibility=View.INVISIBLE
                viewModel.onRate(5)
            }
            rlRating5Animate.setOnClickListener {
                rlRating5.visibility=View.VISIBLE
                lopphu.visibility=View.GONE
                rlRating5Animate.visibility=View.INVISIBLE
                viewModel.onRate(5)
            }
            // Dismisses first, then branches on the stored rate. For example, a rate of 4 or 5
            // goes to inAppReview, while 1 to 3 report the rate and open ThankYouDialogFragment.
            btnAllow.setOnClickListener {
                dismiss()
                if(viewModel.rateNumber.value>=4) {
                    inAppReview()
                }else {
                    ratingUsFragmentListener?.onRateCallback(viewModel.rateNumber.value)
                    // The dialog goes through the activity's fragment manager because this
                    // fragment has just been dismissed. It gets the same listener so the host
                    // keeps receiving callbacks.
                    var thankYouDialogFragment = ThankYouDialogFragment()
                    thankYouDialogFragment.ratingUsFragmentListener = ratingUsFragmentListener
                    thankYouDialogFragment.show(requireActivity().supportFragmentManager, "ThankYouDialogFragment")
                }
            }
        }
    }

    /**
     * repeatOnLifecycle collects only while the fragment is at least STARTED. It cancels
     * collection when the fragment stops and starts again when it returns, so each emission
     * reaches setRate only while the screen can be seen. The returned Job belongs to
     * lifecycleScope and is cancelled with it.
     */
    fun observerData(): Job = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.rateNumber.collect {
                    setRate(it)
                }
            }
        }
    }

    /**
     * The row at index currentRate - 1 gets ripple_white_round, and every other row has its
     * background cleared with resource 0. For example, rate 3 highlights rlRating3. Rate 0 matches
     * no index, so no row is highlighted.
     */
    private fun setRate(currentRate: Int) {
        viewBinding.apply {
            listOf(rlRating1, rlRating2, rlRating3, rlRating4, rlRating5).forEachIndexed { index, item ->

                if(index == currentRate-1) {
                    item.setBackgroundResource(R.drawable.ripple_white_round)
                } else {
                    item.setBackgroundResource(0)
                }
            }
            // A rate above 3 (4 or 5) shows the happy texts and the Google Play button, the same
            // cut as btnAllow's >= 4 check. Rates 1 to 3 get the apology texts. Every rate of 3 or
            // below, 0 included, sets the button to send.
            if(currentRate > 3) {
                ratingTitle.setText(getString(R.string.yayy_we_like_you_too))
                ratingDescription.setText(getString(R.string.thanks_feedback))
                btnAllow.setText(getString(R.string.rate_on_google_play))
            } else {
                // Rate 0, before any tap, keeps the title and description that initView set.
                if (currentRate > 0) {
                    ratingTitle.setText(getString(R.string.oops_sorry_about_it))
                    ratingDescription.setText(getString(R.string.we_will_try_to_improve))
                }
                btnAllow.setText(getString(R.string.send))
            }
        }
    }

    fun inAppReview() {
        // Marks the app as rated in SPUtils before the request, so the flag is stored whether or
        // not the review flow succeeds later.
        SPUtils.setIsRated(requireContext(), true)
        // The sheet is dismissed before the request completes, so the host activity is kept here.
        val host = requireActivity()

        val manager = context?.let { ReviewManagerFactory.create(it) }
        var request = manager?.requestReviewFlow()
        // The review request runs asynchronously, so this listener and everything inside it run
        // after the sheet has been dismissed.
        request?.addOnCompleteListener { task ->

            if(task.isSuccessful) {
                val reviewInfo = task.result
                var flow = manager?.launchReviewFlow(host, reviewInfo)
                // A Play in-app review flow reports that it finished, not whether a review was
                // written, so the listener is told the same thing in either case.
                flow?.addOnCompleteListener { _ ->
                    ratingUsFragmentListener?.onRateCallback()
                    ratingUsFragmentListener?.onRateCallback(viewModel.rateNumber.value)
                }
            } else {
                // If the review info can't be obtained, opens the store listing for host's package
                // instead. It then reports to the listener the same way as after a finished
                // review.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${host.packageName}")
                // Restricts the intent to the Play Store app, so no other handler of the web link
                // is chosen.
                intent.setPackage("com.android.vending")
                host.startActivity(intent)
                ratingUsFragmentListener?.onRateCallback()
                ratingUsFragmentListener?.onRateCallback(viewModel.rateNumber.value)
            }
        }
    }
}

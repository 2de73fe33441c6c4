/*
 * Pushes a changed data-binding value into one screen, picking the branch by the mode given at
 * construction. Each branch casts both the changed observable and the target to its own types, so
 * a mode only works when paired with the matching target. Boolean modes drive a loading state, a
 * dialog and a posted task. Float modes turn a scroll offset into a 0..1 fraction. One mode pauses
 * or resumes an article page's web view.
 */
package androidx.databinding

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import app.paging.TaskRunnable
import dk.zenmero.MainActivity
import dk.zenmero.matches.MatchesFragment
import app.article.ArticlePagerItemFragment
import dk.zenmero.tables.TablesFragment
import dk.zenmero.matchdetails.MatchDetailsFragment







/**
 * If the target or the observable has the wrong type for the mode, the cast in that branch throws
 * ClassCastException on the first change.
 */
class r_2 : Observable.OnPropertyChangedCallback {

    val mode: Int
    val target: Any



    constructor (target:Any, mode:Int){
        this.mode = mode
        this.target = target
      }

    /**
     * The property id i is not read; every branch works only from the observable's current value.
     */
    override fun onPropertyChanged(oh: Observable, i: Int) {
       when(this.mode){
           1 -> {
               val viewModel = oh as ObservableBoolean

               val fragment= target as MatchDetailsFragment
               fragment.secondaryBinding?.setLoading(viewModel.get())
               // The dialog is closed only when loading ends, and only if it is still showing.
               if(!viewModel.get()){
                   if(fragment.dialogHost?.isShowing() == true) {
                       fragment.dialogHost?.dismiss()
                   }
               }
           }
           2 ->{
               val e: Float? = (oh as i_2<*>).b as Float?
               val fragment= target as MatchesFragment


               val value = e
               val mIn: Float?
               if (value != null) {
                   // Scroll offset in dp mapped to a 0..1 fraction
                   val d = value / Resources.getSystem().displayMetrics.density / 50
                   // The fraction is clamped to 0..1. At density 2, an offset of 60 px gives 60 /
                   // 2 / 50 = 0.6, while 200 px gives 2.0 and becomes 1.0. A null offset stores
                   // null.
                   mIn = if (d > 1.0) 1.0f else if (d < 0.0) 0.0f else d
               } else {
                   mIn = null
               }
               fragment.viewModel.onScreenPosition.set(mIn)

               val binding = fragment.binding




               // The pager moves up by the raw offset in pixels, so 120 gives -120; a null offset
               // resets it to 0.
               val pagerScrollY = 0.0F - (e ?: 0.0F)




               binding.pager.setTranslationY(pagerScrollY)

           }
           3 -> {
               val viewModel = oh as ObservableBoolean
               val activity= target as MainActivity
               if (viewModel.get()) {

            // Posting queues the task on the main thread even when this code already runs there,
            // so the task runs after the current callback returns; a false value posts nothing.
            val mainHandler = Handler(Looper.getMainLooper())



            // Create a runnable
            val runnable = TaskRunnable(activity,1)

            mainHandler.post(runnable)

               }
           }
           4 -> {
               val itemFragment = target as ArticlePagerItemFragment
               // A null id is kept as is; a value that is not an Int throws ClassCastException.
               itemFragment.activeId = (oh as ObservableField<*>).get() as Int?
               // Release the web and video views of pages that are no longer active
               if (itemFragment.article?.id != itemFragment.activeId) {
                   itemFragment.binding?.webView?.onPause()
                   itemFragment.binding?.playerView?.stopPlayback()
               } else {
                   itemFragment.binding?.webView?.onResume()
               }
           }
           // Tables (FragmentLayoutListener kind 1 registers it on the page's scroll offset): the
           // search toolbar's weight.
           7 -> {
           val e: Float? = (oh as i_2<*>).b as Float?
           val fragment= target as TablesFragment
           val viewModel1=fragment.viewModel
           val mIn: Float?
           val value = e

           if (value != null) {
               // This is the same mapping as mode 2 but over 60 dp instead of 50: at density 3, an
               // offset of 90 px gives 0.5.
               val d = value / Resources.getSystem().displayMetrics.density / 60
               mIn = if (d > 1.0) 1.0f else if (d < 0.0) 0.0f else d
           } else {
               mIn = null
           }
           viewModel1.hasError.h(mIn)
       }
           // The modes of screens not built yet stand in BindingCallbackParked.kt.
           else -> {}
       }




    }


}

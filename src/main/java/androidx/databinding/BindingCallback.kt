package androidx.databinding







/**
 * Mode selects how target is cast and handled. A target of the wrong type for its mode throws
 * ClassCastException in d.
 */
class r_2 : Observable.OnPropertyChangedCallback {

    val mode: Int
    val target: Any



    constructor (target:Any, mode:Int){
        this.mode = mode
        this.target = target
      }

    override fun onPropertyChanged(oh: Observable, i: Int) {
       when(this.mode){
           // Mode 3 (MainActivity's reload after a long pause) waits for app.paging.TaskRunnable's kind 1;
           // it and the modes of screens not built yet stand in BindingCallbackParked.kt.
           else -> {}
       }




    }


}

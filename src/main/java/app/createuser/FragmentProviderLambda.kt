/*
 * Returns the captured create-user fragment, whatever the code passed at construction.
 */
package app.createuser

import dk.zenmero.createuser.CreateUserBottomDialogFragment

class FragmentProviderLambda(private val fragment: CreateUserBottomDialogFragment, private val invoke: Int) : () -> CreateUserBottomDialogFragment {
    override fun invoke(): CreateUserBottomDialogFragment {
        when(this.invoke) {
            0 -> return fragment
            else -> return fragment
        }
    }
}

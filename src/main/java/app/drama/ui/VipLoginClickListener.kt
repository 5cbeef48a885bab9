/*
 * Routes a click by login state. With type 0, missing userInfo opens phone login, and a logged-in
 * user goes to the VIP centre. Other type values start nothing.
 */
package app.drama.ui

import android.content.Intent
import android.view.View
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.v.mine.activity.VipCentreActivity

class VipLoginClickListener(private val type: Int): View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        if (type==0){
            // userInfo is read at each click, so logging in or out between clicks changes where
            // the same button leads.
            if (AppApplication.userInfo == null) {
                PhoneLoginActivity.start(context)
            } else {
                context.startActivity(Intent(context, VipCentreActivity::class.java))
            }
        }
    }
}

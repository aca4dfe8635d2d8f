package com.evdatec.ui.accountpage

import app.account.mapping.AccountMappers
import app.binding.AccountPageBinding
import com.evdatec.R
import com.evdatec.Indigo
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.ui.mainpage.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.Await
import testing.RecordingListener

/** Signs Jane (or the given account) in as the login screen does: Login, then AuthenticateAccount, the account saved. */
fun signIn(email: String = "jane.doe@example.com", password: String = "Parking-2024") {
    val app = Indigo.getAppComponent()
    val login = RecordingListener()
    app.accountApi().login(email, password, "en", login)
    Await.until { login.done }
    val read = RecordingListener()
    app.accountApi().authenticateAccount(email, read)
    Await.until { read.done }
    val response = ResponseJsonMapper.responseToObject(read.response!!, AccountApiCallResponse::class.java)
    app.accountManager().saveAccount(AccountMappers.getAccountMapper().map(response), app.preferenceStorage())
}

/** The first view of the given type under this one (depth first). */
fun <T : android.view.View> android.view.View.first(type: Class<T>): T? {
    if (type.isInstance(this)) return type.cast(this)
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).first(type)?.let { return it }
    return null
}

/** The texts shown under this view. */
fun android.view.View.texts(): List<String> = if (this is android.widget.TextView) listOf(text.toString())
    else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

/** Row [position] as the list's own adapter creates and binds it. */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** The main screen's account tab, as the bottom bar opens it. */
fun openAccountTab(): Pair<MainActivity, AccountPageBinding> {
    val intent = MainActivity.newIntent(RuntimeEnvironment.getApplication())
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    activity.findViewById<android.view.View>(R.id.navigation_account).performClick()
    Await.until { activity.window.decorView.first(AccountLayout::class.java) != null }
    return activity to AccountPageBinding.bind(activity.window.decorView.first(AccountLayout::class.java)!!.getChildAt(0))
}

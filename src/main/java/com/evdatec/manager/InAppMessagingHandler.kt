/*
 * Shows Firebase In-App Messaging messages as ActionDialogs and forwards their clicks and
 * dismissals to the app. display() clears earlier listeners, installs a display component and adds
 * error and impression logging. For each message Firebase hands to that component, showMessage
 * picks a dialog builder by message subtype, links the dialog's dismissal to the display
 * callbacks, replaces the single stored dismiss and click listeners with ones bound to this
 * message, then shows the dialog and calls onShow. Events for the current message are moved onto
 * the activity's UI thread, where they close the dialog and call onDismiss or onActionClicked with
 * the action URL.
 */
package com.evdatec.manager

import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.ModalMessage

import android.app.Activity
import android.content.Context

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.evdatec.ui.firebase.ActionDialog

import timber.log.Timber

private typealias DisplayErrorType =
    FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
private typealias DismissType =
    FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType

class InAppMessagingHandler(
    private val messaging: FirebaseInAppMessaging
) {

  /**
   * Holds only the most recently attached dismiss listener so the next message can unregister it
   * before adding its own; clickListener below is kept the same way.
   */
  private var dismissListener: FirebaseInAppMessagingDismissListener? = null
  private var clickListener: FirebaseInAppMessagingClickListener? = null

  init {
    // Runs once, when the handler is constructed.
    messaging.setAutomaticDataCollectionEnabled(true)
  }


  private fun createImageView(
      imageMessage: ImageOnlyMessage,
      context: Context,
      callbacks: FirebaseInAppMessagingDisplayCallbacks,
  ): ActionDialog {

      // Image-only messages get no title, no body and no action; only the image URL is passed.
      return ActionDialog(
          context,
          "",
          "",
          imageMessage.imageData.imageUrl
      )
  }

  private fun createCardView(
      cardMessage: BannerMessage,
      context: Context,
      callbacks: FirebaseInAppMessagingDisplayCallbacks,
  ): ActionDialog {

      // A null title text becomes "", and body and image fall back to "" when missing. A primary
      // action click is reported through callbacks.messageClicked.
      return ActionDialog(
          context,
          title = cardMessage.title.text ?: "",
          message = cardMessage.body?.text ?: "",
          imageUrl = cardMessage.imageData?.imageUrl ?: "",
          primaryAction = cardMessage.action,
          onPrimaryActionClicked = { actionCtx -> callbacks.messageClicked(actionCtx) }
      )
  }

  private fun createModalView(
      modalMessage: ModalMessage,
      context: Context,
      callbacks: FirebaseInAppMessagingDisplayCallbacks,
  ): ActionDialog {

      // Uses the same mapping as createCardView, applied to a ModalMessage.
      return ActionDialog(
          context,
          title = modalMessage.title.text ?: "",
          message = modalMessage.body?.text ?: "",
          imageUrl = modalMessage.imageData?.imageUrl ?: "",
          primaryAction = modalMessage.action,
          onPrimaryActionClicked = { actionCtx -> callbacks.messageClicked(actionCtx) }
      )
  }

  private fun createBannerView(
      bannerMessage: CardMessage,
      context: Context,
      callbacks: FirebaseInAppMessagingDisplayCallbacks,
  ): ActionDialog {

      // Both primary and secondary actions are wired, and each reports its click through
      // callbacks.messageClicked.
      return ActionDialog(
          context,
          title = bannerMessage.title.text ?: "",
          message = bannerMessage.body?.text ?: "",
          imageUrl = resolveImageUrl(bannerMessage),
          primaryAction = bannerMessage.primaryAction,
          secondaryAction = bannerMessage.secondaryAction,
          onPrimaryActionClicked = { actionCtx -> callbacks.messageClicked(actionCtx) },
          onSecondaryActionClicked = { topActionCtx -> callbacks.messageClicked(topActionCtx) }
      )
  }

    // Falls back to the second image when the first one is missing
    private fun resolveImageUrl(bannerMessage: CardMessage): String {
        // For example, with the landscape image missing and a portrait URL present, the portrait
        // URL is returned; with both missing the result is "".
        return bannerMessage.landscapeImageData?.imageUrl ?: bannerMessage.portraitImageData?.imageUrl ?: ""
    }


  private fun createMessageView(
      inAppMessage: InAppMessage,
      context: Context,
      callbacks: FirebaseInAppMessagingDisplayCallbacks,
  ): ActionDialog? {
      // Branches on the message's runtime type; only the four listed subtypes produce a dialog.
      return when (inAppMessage) {
          is CardMessage -> createBannerView(inAppMessage, context, callbacks)
          is ModalMessage -> createModalView(inAppMessage, context, callbacks)
          is BannerMessage -> createCardView(inAppMessage, context, callbacks)
          is ImageOnlyMessage -> createImageView(inAppMessage, context, callbacks)
          else -> {
              // Any other type is logged with its messageType and yields null, so showMessage
              // displays nothing for it.
              Timber.e("firebaseInAppMessaging Missing InAppMessageType =%s", inAppMessage.messageType)
              null
          }
      }
  }

  private fun logImpression(inAppMessage: InAppMessage) {
    Timber.d("firebaseInAppMessaging impression message=$inAppMessage")
  }

  private fun logDisplayError(inAppMessage: InAppMessage, errorReason: DisplayErrorType) {
    Timber.e(
        "firebaseInAppMessaging error message=$inAppMessage reason=$errorReason"
    )
  }

  private fun dispatchDismiss(
      inAppMessage: InAppMessage, actionDialog: ActionDialog?, onDismiss: () -> Unit
  ) {
    Timber.d("firebaseInAppMessaging dismissed message=$inAppMessage")
    // The dialog is null when no view was built, and then only onDismiss runs.
    actionDialog?.hide()
    onDismiss()
  }

  private fun clearListeners() {
    // Removes the display component and all listeners, so calling display again does not stack
    // duplicate error or impression listeners.
    messaging.clearDisplayListener()
    messaging.removeAllListeners()
  }

  private fun onMessageDismissed(
      inAppMessage: InAppMessage,
      activity: Activity,
      actionDialog: ActionDialog?,
      onDismiss: () -> Unit,
      dismissedInAppMessage: InAppMessage
  ) {
    // Dismiss events can name any message, so only the message this listener was built for is
    // handled, and the handling is posted to the activity's UI thread where the dialog is touched.
    if (dismissedInAppMessage == inAppMessage) {
      activity.runOnUiThread {
        dispatchDismiss(inAppMessage, actionDialog, onDismiss)
      }
    }
  }

  private fun dispatchAction(
      inAppMessage: InAppMessage,
      action: Action,
      actionDialog: ActionDialog?,
      onActionClicked: (String) -> Unit,
  ) {
    Timber.d("firebaseInAppMessaging onClick message=$inAppMessage action=$action")
    // Closes the dialog before the URL is handed to the app callback.
    actionDialog?.dismiss()
    // Passes an empty string when action.actionUrl is null.
    onActionClicked(action.actionUrl ?: "")
  }

  private fun onMessageClicked(
      inAppMessage: InAppMessage,
      activity: Activity,
      actionDialog: ActionDialog?,
      onActionClicked: (String) -> Unit,
      clickedInAppMessage: InAppMessage,
      action: Action,
  ) {
    // Applies the same filter as onMessageDismissed: clicks on other messages are ignored, and
    // matching ones are handled on the UI thread.
    if (inAppMessage == clickedInAppMessage) {
      activity.runOnUiThread {
        dispatchAction(inAppMessage, action, actionDialog, onActionClicked)
      }
    }
  }

  private fun attachDismissListener(
      activity: Activity,
      inAppMessage: InAppMessage,
      actionDialog: ActionDialog?,
      onDismiss: () -> Unit
  ) {
    // Unregisters the previous message's listener first; otherwise each shown message would leave
    // behind a listener still holding its old dialog and activity.
    dismissListener?.let { messaging.removeDismissListener(it) }
    dismissListener = FirebaseInAppMessagingDismissListener { dismissedInAppMessage ->
      onMessageDismissed(
          inAppMessage, activity, actionDialog, onDismiss, dismissedInAppMessage
      )
    }.also { messaging.addDismissListener(it) }
  }

  private fun attachClickListener(
      activity: Activity,
      inAppMessage: InAppMessage,
      actionDialog: ActionDialog?,
      onActionClicked: (String) -> Unit
  ) {
    // Replaces the previous click listener the same way attachDismissListener replaces the dismiss
    // listener.
    clickListener?.let { messaging.removeClickListener(it) }
    clickListener = FirebaseInAppMessagingClickListener { clickedInAppMessage, action ->
      onMessageClicked(
          inAppMessage, activity, actionDialog, onActionClicked, clickedInAppMessage, action
      )
    }.also { messaging.addClickListener(it) }
  }

  private fun showMessage(
      activity: Activity,
      onDismiss: () -> Unit,
      onPrimaryActionClicked: (String) -> Unit,
      onShow: () -> Unit,
      inAppMessage: InAppMessage,
      callbacks: FirebaseInAppMessagingDisplayCallbacks,
  ) {

    // Builds the dialog, then links its dismissal to Firebase before the listeners are attached
    // and the dialog is shown.
    val createdMessageView = createMessageView(inAppMessage, activity, callbacks)
    val actionDialog = createdMessageView?.let {
      attachDismissCallback(it, callbacks)
    }

    // Listeners are replaced even when no dialog was built, and onShow still runs afterwards.
    attachDismissListener(activity, inAppMessage, actionDialog, onDismiss)
    attachClickListener(activity, inAppMessage, actionDialog, onPrimaryActionClicked)

    actionDialog?.show()
    onShow()
  }

  private fun installDisplayComponent(
      activity: Activity,
      onActionClicked: (String) -> Unit,
      onShow: () -> Unit,
      onDismiss: () -> Unit
  ) {
    // Firebase calls this component for each message it wants displayed, passing the message and
    // its display callbacks.
    messaging.setMessageDisplayComponent { inAppMessage, callbacks ->
      showMessage(activity, onDismiss, onActionClicked, onShow, inAppMessage, callbacks)
    }
  }


  fun display(
      activity: Activity,
      onActionClicked: (String) -> Unit,
      onShow: () -> Unit,
      onDismiss: () -> Unit,
  ) {
    // Clears first, so the component and listeners from an earlier display call are gone before
    // new ones are added.
    clearListeners()
    installDisplayComponent(activity, onActionClicked, onShow, onDismiss)

    // Display errors and impressions are only logged.
    messaging.addDisplayErrorListener { inAppMessage, errorReason ->
      logDisplayError(inAppMessage, errorReason)
    }
    messaging.addImpressionListener { inAppMessage -> logImpression(inAppMessage) }
  }

    private fun attachDismissCallback(
        actionDialog: ActionDialog,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ): ActionDialog {
        // Every closing of the dialog is reported to Firebase as a CLICK dismissal.
        actionDialog.setOnDismissListener {
            callbacks.messageDismissed(DismissType.CLICK)
        }
        // Returns the same dialog so that showMessage can use it as the result of let.
        return actionDialog
    }
}

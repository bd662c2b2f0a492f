/*
 * Handles view clicks in one of four ways picked by caseIndex, casting target and context to the
 * types that branch expects, so a handler built with the wrong pair fails with ClassCastException
 * on the first click. The branches select an object from a dialog, show or delegate help, reset
 * the moon spiral view, or save a notification preference.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.HtmlDialogBuilder
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.draw.JupiterMoonsSpiral
import com.sollazo.mobileobservatorypro.draw.NotificationsDialogFragment
import com.sollazo.mobileobservatorypro.draw.SwapEastWestButton
import com.sollazo.mobileobservatorypro.tools.HelpButton

/**
 * Click listener whose behaviour is chosen by [caseIndex].
 */
class ClickHandler(
  val caseIndex: Int,
  val target: Any?,
  val context: Any?
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (caseIndex) {
      0 -> {
        val clickManager = target as CelestialObjectClickManager
        val clickContext = context as Context
        // currentDialog must be set when a click arrives, or the !! throws. The dialog is
        // dismissed before the clicked view's tag, which must be a CelestialObject, is selected.
        clickManager.currentDialog!!.dismiss()
        clickManager.observationModel.selectObject(v.tag as CelestialObject, null, clickContext, true)
      }
      1 -> {
        val button = target as HelpButton
        val buttonContext = context as Context
        val listener = button.onHelpButtonClickedListener
        // A registered listener takes over completely, so no help dialog is built in that case.
        if (listener != null) {
          listener.onHelpButtonClicked()
        } else {
          var helpResourceId = button.helpResourceId
          // Zero or negative ids become -1 and then fail the next check, so such a button shows
          // nothing.
          if (helpResourceId <= 0) {
            helpResourceId = -1
          }
          if (helpResourceId > 0) {
            // Fall back to the hosting activity's fragment manager.
            val manager = button.fragmentManager ?: (buttonContext as? AppCompatActivity)?.supportFragmentManager
            // If the button has no manager and the context is not an AppCompatActivity, the click
            // is dropped silently.
            if (manager != null) {
              val title = buttonContext.getString(R.string.Help)
              val iconResId = com.sollazo.mobileobservatorypro.R.drawable.action_help
              val builder = HtmlDialogBuilder()
              val bundle = Bundle()
              bundle.putString("title", title)
              bundle.putInt("iconResId", iconResId)
              bundle.putInt("htmlResId", helpResourceId)
              builder.arguments = bundle
              builder.show(manager, "HtmlDialogBuilderNoListeners")
            }
          }
        }
      }
      2 -> {
        val spiral = target as JupiterMoonsSpiral
        val swapButton = context as SwapEastWestButton
        // Pan goes back to 0 and zoom to 1 before the redraw. An unset moonSpiralDraw throws.
        spiral.moonSpiralDraw.apply {
          offsetX = 0f
          offsetY = 0f
          zoom = 1f
          invalidate()
        }
        swapButton.setEastWestToEast()
      }
      else -> {
        val fragment = target as NotificationsDialogFragment
        val editor = context as SharedPreferences.Editor
        // A checked box hides the follow-location row and an unchecked one shows it. Either way,
        // the current state is written and apply() saves it without waiting for the disk.
        fragment.cbFollowLocation.isChecked.let { followLocation ->
          if (followLocation) {
            fragment.rlFollowLocation.visibility = View.GONE
          } else {
            fragment.rlFollowLocation.visibility = View.VISIBLE
          }
          fragment.cbFollowLocation.isChecked.let {
            editor.putBoolean("FOLLOW_LOCATION_NOTIFICATION", it)
            editor.apply()
          }
        }
      }
    }
  }
}

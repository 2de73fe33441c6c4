/*
 * Counts down to a match on a TextView, redrawing hours, minutes and seconds through the
 * R.string.time format once per second. When it finishes, the view shows the match's short status.
 * The companion holds one shared timer slot.
 */
package ui2

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import dk.zenmero.R
import dk.zenmero.networking.Match
import java.util.concurrent.TimeUnit

class MatchCountdownTimer(
  timeToMatch: Long,
  private val timeView: TextView,
  private val match: Match,
  private val context: Context
) : CountDownTimer(timeToMatch, 1000) {
  override fun onFinish() {
    // A null or empty status falls back to default_time.
    if (match.statusShort.isNullOrEmpty()) {
      timeView.text = context.getString(R.string.default_time)
    } else {
      timeView.text = match.statusShort
    }
  }

  override fun onTick(millisUntilFinished: Long) {
    val time = timeView.resources.getString(R.string.time)
    // For 3,725,000 ms this gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds. Hours
    // are not capped at 24.
    timeView.text = String.format(
      time,
      TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
      TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
      ),
      TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
      )
    )
  }

  companion object {
    /** The one countdown the match header runs; a new one cancels it first. */
    var countDownTimer: CountDownTimer? = null
  }
}

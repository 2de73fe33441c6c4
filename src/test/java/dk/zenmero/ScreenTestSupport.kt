package dk.zenmero

import android.os.Looper
import app.auth.AuthStateManager
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Runs the main looper until [done] holds (the stub server answers on background threads), at most about 5 s.
 * With frames paused (ShadowChoreographer), each round steps the clock by one frame.
 */
fun waitFor(done: () -> Boolean) {
    repeat(100) {
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        else shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}

/** Registers a new user at the stub server and logs the app in as that user. */
fun registerNewUser() {
    val name = "u" + UUID.randomUUID().toString().take(8)
    AuthStateManager.saveLogin(runBlocking {
        RetrofitServiceProvider.authenticationApi.registerUser(RegisterUserDTO("$name@example.dk", name, "hemmelig1", "hemmelig1"))
    })
}

// Stand-in for Google's sign-in service: play-services-auth's sign-in screen (SignInHubActivity)
// hands the sign-in to Google Play services, which are not here (it would end at once with status
// 12500). Started by the app's own sign-in intent, it answers as the real screen does once the user
// has picked an account: RESULT_OK with a signed-in account (learner@example.com) granted the
// scopes of the app's sign-in options. Active in every Robolectric run through
// src/test/resources/robolectric.properties.
package signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity

@Implements(SignInHubActivity::class, isInAndroidSdk = false)
class ShadowSignInHubActivity : ShadowActivity() {
    @RealObject
    private lateinit var activity: SignInHubActivity

    @Implementation
    protected fun onCreate(savedInstanceState: Bundle?) {
        // The screen's first step, FragmentActivity.onCreate, as its own onCreate calls it.
        MethodHandles.privateLookupIn(SignInHubActivity::class.java, MethodHandles.lookup())
            .findSpecial(FragmentActivity::class.java, "onCreate",
                MethodType.methodType(Void.TYPE, Bundle::class.java), SignInHubActivity::class.java)
            .invokeWithArguments(activity, savedInstanceState)
        // The sign-in options the app's intent carries (SignInConfiguration.zba() holds them).
        val options = activity.intent.getBundleExtra("config")!!.getParcelable<SignInConfiguration>("config")!!.zba()
        // GoogleSignInAccount.zaa is the library's own factory (id, idToken, email, displayName,
        // givenName, familyName, photoUrl, expirationTime in s, obfuscatedId, grantedScopes).
        val account = GoogleSignInAccount.zaa("1", null, EMAIL, "Learner", "Learner", null, null as Uri?,
            System.currentTimeMillis() / 1000 + 3600, "1", options.scopes.toSet())
        // The account carries no ID token or server auth code even when the app's options request
        // them, unlike a real sign-in.
        activity.setResult(Activity.RESULT_OK, Intent()
            .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        activity.finish()
    }

    companion object {
        const val EMAIL = "learner@example.com"
    }
}

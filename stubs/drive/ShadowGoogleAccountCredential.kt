// Stand-in for the OAuth token of Google's Drive (GoogleAccountCredential asks Google Play services
// for it, and they are not here): the credential adds no token and sends the Drive client's
// requests to the Drive stand-in (DriveServer) instead of https://www.googleapis.com.
// Active in every Robolectric run through src/test/resources/robolectric.properties.
package drive

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.GenericUrl
import com.google.api.client.http.HttpRequest
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleAccountCredential::class, isInAndroidSdk = false)
class ShadowGoogleAccountCredential {
    /**
     * Unlike the library's initialize, this sets no 401 handler, so nothing is retried.
     */
    @Implementation
    fun initialize(request: HttpRequest) {
        request.url = GenericUrl(request.url.build().replace("https://www.googleapis.com", DriveServer.get().url))
    }
}

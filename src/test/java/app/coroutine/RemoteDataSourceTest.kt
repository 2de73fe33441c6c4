/*
 * Fetches the rule set named nordic through a RemoteDataSource built on the rule set client, with
 * every domain at the stub server. It checks two of the rule set's fields against the stub's data.
 */
package app.coroutine

import app.api.RuleSetClient
import app.consent5.FlagHolder
import app.etags.EtagCache
import app.http.HttpClient
import app.json.JsonParser
import app.logging.Logger
import app.settings.ApiUrlProvider
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.models.common.NetworkMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import storage.FileStorageImpl
import stub.server.StubServer
import java.nio.file.Files

class RemoteDataSourceTest {
    @Test
    fun theRuleSetComesFromTheSettingsServer() = runBlocking {
        val base = StubServer.ensureStarted()
        val urls = ApiUrlProvider(NetworkMode.EU, UsercentricsDomains(base, base, base, base, base))
        // A new temporary directory each run, so no earlier ETag entry is found.
        val cache = EtagCache(FileStorageImpl(Files.createTempDirectory("etags").toFile()), Dispatchers.IO)

        val ruleSets = RemoteDataSource(RuleSetClient(HttpClient(), urls), JsonParser(), Logger(), cache, FlagHolder())
        // Only the first component of the result is checked.
        val (ruleSet, _) = ruleSets.fetchRuleSet("nordic")
        assertEquals("YOUR_USERCENTRICS_SETTINGS_ID", ruleSet.b)
        assertEquals(listOf("DK", "SE", "NO"), ruleSet.a.single().b)
    }
}

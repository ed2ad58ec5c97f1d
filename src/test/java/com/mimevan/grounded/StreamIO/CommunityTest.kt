/*
 * Exercises the community screens end to end against the local servers that TestMainApplication
 * starts, with each test made premium beforehand through buyPremium. Users are created by typing
 * random names into the create-account screen, and posts, comments, likes, follows and blocks are
 * driven by clicks, then read back from the screens' lists or straight from StreamClient and the
 * server objects. Network replies arrive off the main thread, so the helpers sleep and drain the
 * looper until a condition holds. Screens started for a result are answered by hand with
 * receiveResult, and only one feed screen is kept alive at a time.
 */
package com.mimevan.grounded.StreamIO

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.mimevan.grounded.Activities.SettingsActivity
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.AppConfigManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.buyPremium
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.SetupActivities.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.util.UUID

/** The community, as premium users made through the create-account screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityTest {
    /**
     * The same lazily started servers the application uses, so tests can read a user's plain token
     * and change the config the app fetches.
     */
    private val servers = TestMainApplication.servers

    /**
     * Runs before every test, so each account created below belongs to a premium user.
     */
    @Before
    fun premium() = buyPremium()

    @Test
    fun job21_createAccountWithPhotoAndRestoreIt() {
        val main = open(MainActivity::class.java)
        // With premium bought, the drawer's community item opens the create-account screen that
        // join then fills in with a photo.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.community, 0)
        val name = join(next(main), photo = true)
        val prefs = PreferencesManager(context)
        assertEquals(name, prefs.getString("userId", null))
        // The stored token must not equal the server's plain token, since the app keeps it
        // encrypted.
        assertNotEquals(servers.backend.userToken(name), prefs.getString("encrypted_userToken", null))
        // The client decrypts the kept token, and Stream takes it.
        val user = StreamClient.getUser()
        assertEquals(name, user.data["name"])
        // The profile image URL must serve bytes, so the picked photo reached the server.
        assertTrue(URL(user.data["profileImage"].toString()).readBytes().isNotEmpty())
        // A taken name is refused.
        val again = open(StreamCreateUserActivity::class.java)
        again.findViewById<EditText>(R.id.usernameTV).setText(name)
        again.findViewById<View>(R.id.saveUserBtn).performClick()
        // The refusal comes from the network, so the test waits for a showing dialog before
        // reading its title.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Username Exists", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)

        // Another account on this install, then Settings › restore the first with its access code.
        join()
        val settings = open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.restoreUser).performClick()
        val restore = next(settings)
        // The name is typed upper-case with surrounding spaces; the test expects the restore to
        // trim it and ignore case.
        restore.findViewById<EditText>(R.id.usernameTV).setText(" ${name.uppercase()} ")
        // The access code is the server's plain token for that user.
        restore.findViewById<EditText>(R.id.accessCode).setText(servers.backend.userToken(name))
        restore.findViewById<View>(R.id.RestoreBtn).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(restore).nextStartedActivity.component!!.className)
        assertEquals(name, prefs.getString("userId", null))
        open(FeedNavigationActivity::class.java)
        assertEquals(name, StreamClient.getUser().data["name"])
    }

    @Test
    fun job22_feedsPagedPostLikeDeleteAndBlockedLeftOut() {
        // The other user writes eleven posts: 0 with a photo, then 1 to 10, so "10" is the newest
        // and "0" the oldest.
        val other = join()
        val hub = open(FeedNavigationActivity::class.java)
        var quit = feed(R.id.quitWeedCommunityBtn, hub)
        post(quit, "$other 0", photo = true)
        for (i in 1..10) post(quit, "$other $i")
        // Back to the same hub, then My Posts: it shows 10, and the 11th once the list reaches its end.
        val mine = feed(R.id.myPostsBtn, hub).findViewById<RecyclerView>(R.id.activity_recycle_view)
        // My Posts first loads 10 of the 11; scrolling to index 9, the last loaded row, makes it
        // fetch the next page and grow to 11.
        assertEquals(10, mine.adapter!!.itemCount)
        mine.scrollToPosition(9)
        idle()
        assertEquals(11, mine.adapter!!.itemCount)
        mine.scrollToPosition(10)
        // Scrolling to index 10 lays out the oldest post, the one with a photo.
        assertTrue(row(mine, "$other 0").findViewById<ImageView>(R.id.postedImageIV).isShown)

        // Like, unlike and delete the newest post in the Quit feed.
        quit = feed(R.id.quitWeedCommunityBtn)
        // feed destroyed the My Posts screen first, so this list is the only one paging.
        val list = quit.findViewById<RecyclerView>(R.id.activity_recycle_view)
        row(list, "$other 10").findViewById<View>(R.id.likeBtn).performClick()
        // Each row lookup idles and searches anew, so the count is read after the like is applied:
        // 0 to 1, then back to 0.
        assertEquals("1", row(list, "$other 10").findViewById<TextView>(R.id.likeCount).text)
        row(list, "$other 10").findViewById<View>(R.id.likeBtn).performClick()
        assertEquals("0", row(list, "$other 10").findViewById<TextView>(R.id.likeCount).text)
        row(list, "$other 10").findViewById<View>(R.id.deleteBtn).performClick()
        yes()
        // After the confirmed delete the server holds 10 of the 11 posts.
        assertEquals(10, StreamClient.getOtherUserEnrichedActivities(other).size)

        // A second user sees the other's posts in Quit, until blocking them.
        join()
        // With "10" deleted, "9" is the newest, and the second user sees it under the author's
        // name.
        assertEquals(other, row(list(feed(R.id.quitWeedCommunityBtn)), "$other 9").findViewById<TextView>(R.id.usernameTV).text)
        // Blocking from the author's page must leave every row by that author out of the next Quit
        // feed.
        page(feed(R.id.quitWeedCommunityBtn), "$other 9").findViewById<View>(R.id.blockBtn).performClick()
        assertFalse(texts(list(feed(R.id.quitWeedCommunityBtn)), R.id.usernameTV).contains(other))
    }

    @Test
    fun job23_commentLikeReplyAndDelete() {
        val other = join()
        post(feed(R.id.quitWeedCommunityBtn), "$other asks")
        // The comments come from a second account, so the post belongs to someone else.
        join()
        val quit = feed(R.id.quitWeedCommunityBtn)
        row(list(quit), "$other asks").performClick()
        // Peeked before next pops it, so the comments screen's result can be handed back to the
        // feed at the end.
        val opened = shadowOf(quit).peekNextStartedActivity()
        val comments = next(quit)
        say(comments, "welcome")
        assertEquals("1", comments.findViewById<TextView>(R.id.parentReplyCount).text)
        val list = comments.findViewById<RecyclerView>(R.id.comment_recycle_view)
        assertEquals(listOf("welcome"), texts(list, R.id.childPostTV))
        list.getChildAt(0).findViewById<View>(R.id.childLikeBtn).performClick()
        assertEquals("1", list.getChildAt(0).findViewById<TextView>(R.id.childLikeCount).text)

        // The comment's own thread takes a reply; back, the comment counts it.
        list.getChildAt(0).performClick()
        // The thread's intent is kept the same way, for the return delivered by hand below.
        val asked = shadowOf(comments).peekNextStartedActivity()
        val thread = next(comments)
        say(thread, "thanks")
        assertEquals(listOf("thanks"), texts(thread.findViewById(R.id.comment_recycle_view), R.id.childPostTV))
        // Delivering RESULT_OK for the thread's intent stands for coming back from it; the comment
        // row then shows its extra reply.
        shadowOf(comments).receiveResult(asked, Activity.RESULT_OK, null)
        assertEquals("1 more replies", texts(list, R.id.childRepliesCount).single())
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.childRepliesCount).isShown)

        list.getChildAt(0).findViewById<View>(R.id.deleteBtn).performClick()
        yes()
        assertEquals(emptyList<String>(), texts(list, R.id.childPostTV))
        // Deleting the only comment empties the list and sets the post's count back from 1 to 0.
        assertEquals("0", comments.findViewById<TextView>(R.id.parentReplyCount).text)
        // Up to the feed, which refills its list.
        (comments as StreamCommentsActivity).onSupportNavigateUp()
        // Navigating up sets the comments screen's result, which is then handed to the feed that
        // opened it.
        shadowOf(quit).receiveResult(opened, shadowOf(comments).resultCode, shadowOf(comments).resultIntent)
        assertEquals(listOf("$other asks"), texts(list(quit), R.id.postTV))
    }

    @Test
    fun job24_peopleFollowBlockPhotoAndImageViewer() {
        val other = join()
        post(feed(R.id.quitWeedCommunityBtn), "$other pic", photo = true)
        join()
        val quit = feed(R.id.quitWeedCommunityBtn)
        row(list(quit), "$other pic").findViewById<View>(R.id.postedImageIV).performClick()
        val viewer = next(quit).findViewById<ImageView>(R.id.postedImageView)
        // The viewer's image is loaded over the network, so the test waits for a drawable.
        until { viewer.drawable != null }

        // Their page lists their posts; follow them, and the timeline and the following list have them.
        val page = page(quit, "$other pic")
        // The author's page lists just their one post.
        assertEquals(listOf("$other pic"), texts(page.findViewById(R.id.user_activity_recycle_view), R.id.postTV))
        page.findViewById<View>(R.id.followBtn).performClick()
        // The follow finishes off the main thread, so the test waits until the client reports it.
        until { StreamClient.isFollowingUser(other) }
        val timeline = feed(R.id.timelineBtn)
        // The followed user's post now appears on the timeline.
        assertEquals(listOf("$other pic"), texts(list(timeline), R.id.postTV))
        timeline.findViewById<View>(R.id.followingBtn).performClick()
        val following = next(timeline).findViewById<RecyclerView>(R.id.following_recycle_view)
        assertEquals(listOf(other), texts(following, R.id.usernameTV))
        // The button in the following list unfollows; the wait ends once the client no longer
        // reports the follow.
        following.getChildAt(0).findViewById<View>(R.id.followBtn).performClick()
        until { !StreamClient.isFollowingUser(other) }

        // Block them on their page; the blocked list shows them and unblocks.
        page.findViewById<View>(R.id.blockBtn).performClick()
        // The page's block button switches its label to Unblock after blocking.
        assertEquals("Unblock", page.findViewById<TextView>(R.id.blockBtn).text)
        timeline.findViewById<View>(R.id.blockedBtn).performClick()
        val blocked = next(timeline).findViewById<RecyclerView>(R.id.blocked_recycler_view)
        assertEquals(listOf(other), texts(blocked, R.id.usernameTV))
        blocked.getChildAt(0).findViewById<View>(R.id.blockBtn).performClick()
        // Unblocking from the blocked list leaves the block list read through MyDBHandler empty.
        assertEquals(emptyList<String>(), MyDBHandler(context, null, null, 1).getBlockList())

        // Hub › Profile › a new photo.
        val hub = open(FeedNavigationActivity::class.java)
        hub.findViewById<View>(R.id.profileBtn).performClick()
        // pick answers the profile's photo button with a new PNG; afterwards profileImage must
        // again serve bytes.
        pick(next(hub), R.id.updatePhotoBtn)
        assertTrue(URL(StreamClient.getUser().data["profileImage"].toString()).readBytes().isNotEmpty())
    }

    @Test
    fun job26_configsFetchedWithRetriesAndBanListEnforced() {
        val other = join()
        post(feed(R.id.quitWeedCommunityBtn), "$other hello")
        val name = join()
        val configs = AppConfigManager.shared
        // Waits out the fetch started at app start, so the broken answer is met by a fresh fetch.
        until { configs.timeSinceLastFetch() != null }
        // A broken answer, then the ban list: the retry a second later fetches it.
        servers.config.setConfig("{")
        // answered counts replies the config server has sent; once it rises, the broken config has
        // been served.
        val asked = servers.config.answered()
        configs.fetchConfigs()
        until { servers.config.answered() > asked }
        // The ban list is set only after the broken reply, and holds the name upper-cased while
        // the user's name is lower-case, so the check is expected to ignore case.
        servers.config.setConfig("{\"communityBanList\":[\"${name.uppercase()}\"]}")
        until { (configs.getConfiguration("communityBanList") as List<*>).isNotEmpty() }

        val quit = feed(R.id.quitWeedCommunityBtn)
        post(quit, "$name hello")
        // The banned user's post never reaches the server.
        assertEquals(0, StreamClient.getOtherUserEnrichedActivities(name).size)
        row(list(quit), "$other hello").performClick()
        // A banned user opening someone else's post finds the comment button disabled.
        assertFalse(next(quit).findViewById<View>(R.id.commentBtn).isEnabled)
    }

    // Helpers

    /** Lets the main thread run until [done], for network replies that come on other threads. */
    private fun until(done: () -> Boolean) {
        // The budget is 20,000 ms; past it, check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping lets other threads deliver, idle runs what they posted to the main thread,
            // and the condition is checked again.
            Thread.sleep(10)
            idle()
        }
    }

    /** A new user through the create-account screen; the app then holds their account. */
    private fun join(create: Activity = open(StreamCreateUserActivity::class.java), photo: Boolean = false): String {
        // "u" plus the first 12 hex digits of a random UUID without dashes: 13 characters, so each
        // run gets new names on the shared servers.
        val name = "u" + UUID.randomUUID().toString().replace("-", "").take(12)
        if (photo) pick(create, R.id.selectImageBtn)
        create.findViewById<EditText>(R.id.usernameTV).setText(name)
        create.findViewById<View>(R.id.saveUserBtn).performClick()
        // Creation is done when the screen starts MainActivity; peeking leaves that intent queued.
        until { shadowOf(create).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        return name
    }

    /** The gallery answers the screen's pick with a small PNG. */
    private fun pick(screen: Activity, button: Int) {
        screen.findViewById<View>(button).performClick()
        val file = File(context.cacheDir, UUID.randomUUID().toString() + ".png")
        // A 4x4 red bitmap written as PNG into the cache dir under a random name is returned as
        // the chosen image's Uri.
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Pops the pick intent the button started and answers it with RESULT_OK and the file Uri.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /**
     * Controllers of the open feed screens; feed clears it each call, so it holds at most one.
     */
    private val feeds = mutableListOf<ActivityController<StreamFeedActivity>>()

    /**
     * Community hub (a new one unless [hub] is given) › one of its feeds. The user first backs out of the feed open before, which
     * Android then destroys: left alive, its list would go on paging the client's shared offset.
     */
    private fun feed(button: Int, hub: Activity = open(FeedNavigationActivity::class.java)): StreamFeedActivity {
        // pause, stop, destroy, in the order Android takes a screen left behind.
        feeds.forEach { it.pause().stop().destroy() }
        feeds.clear()
        hub.findViewById<View>(button).performClick()
        // Built with a controller kept, rather than through next, so the feed can be destroyed
        // later.
        val feed = Robolectric.buildActivity(StreamFeedActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
        feeds += feed
        idle()
        return feed.get()
    }

    /** The feed's + › text (and photo) › Post, and the feed takes the result. */
    private fun post(feed: StreamFeedActivity, text: String, photo: Boolean = false) {
        feed.findViewById<View>(R.id.addPost).performClick()
        // Peeked so the post screen's result can be passed back to the feed that asked.
        val asked = shadowOf(feed).peekNextStartedActivity()
        val post = next(feed)
        if (photo) pick(post, R.id.addPostedImageBtn)
        post.findViewById<EditText>(R.id.notesText).setText(text)
        post.findViewById<View>(R.id.saveButn).performClick()
        // The result code and intent that saving set on the post screen go back to the feed as if
        // that screen had finished.
        shadowOf(feed).receiveResult(asked, shadowOf(post).resultCode, shadowOf(post).resultIntent)
        idle()
    }

    private fun list(feed: Activity): RecyclerView = feed.findViewById(R.id.activity_recycle_view)

    /** The page of the user who wrote [text], through their avatar. */
    private fun page(feed: Activity, text: String): Activity {
        // The avatar on the post's row opens its author's page.
        row(list(feed), text).findViewById<View>(R.id.profileImageIV).performClick()
        return next(feed)
    }

    /** Types a comment and sends it. */
    private fun say(comments: Activity, text: String) {
        comments.findViewById<EditText>(R.id.commentTF).setText(text)
        comments.findViewById<View>(R.id.commentBtn).performClick()
        idle()
    }

    /**
     * Confirms the latest dialog; it must be an appcompat AlertDialog or the cast throws.
     */
    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun row(list: RecyclerView, text: String): View {
        // Idling first lets pending replies lay out rows; only rows currently attached as children
        // are searched, so an off-screen post is not found.
        idle()
        return (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.postTV)?.text == text }
            ?: error("no $text in ${texts(list, R.id.postTV)}")
    }

    private fun texts(list: RecyclerView, id: Int): List<String> {
        // Every attached row must hold a view with the given id, or reading its text throws.
        idle()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }
}

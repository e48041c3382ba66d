package apps.lwnm.loveworld_appstore.appdetail

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.api.ApiService
import app.api.ApiServiceHolder
import app.local.DatabaseHolder
import app.remote.ApiHolder
import app.reviews.PostReplyCommentCoroutine
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailModel
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel
import apps.lwnm.loveworld_appstore.appdetail.model.AppReviewsModel
import apps.lwnm.loveworld_appstore.appdetail.model.reviewdetails.CommonModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel
import apps.lwnm.loveworld_appstore.db.AppStoreDatabase
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AppComponents
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import reviews.ReloadReviewsCoroutine
import server.StoreServer
import status.ResultStatus
import java.time.Duration

/** The details, reviews and reply view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsReviewsTest {
    private lateinit var server: StoreServer
    private lateinit var db: AppStoreDatabase
    private lateinit var repo: AppComponents
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        server = StoreServer()
        server.start(0)
        val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
        db = Room.inMemoryDatabaseBuilder(context, AppStoreDatabase::class.java).allowMainThreadQueries().build()
        repo = AppComponents(ApiHolder(ApiServiceHolder(api)), DatabaseHolder(db.userDao(), db.appDao(), db.categoryDao()))
        val login = api.login("ben@example.com", "ben-pass-2").body()!!
        db.userDao().insert(User(login.data.user.unique_id, login.data.user.fullname, login.data.user.email, login.data.access_token, "NG", null))
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    /** Runs the main looper until [state] holds a value that is not LOADING. */
    private fun <T> awaitResult(state: LiveData<*>, status: (T) -> ResultStatus): T {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            @Suppress("UNCHECKED_CAST") val value = state.value as T?
            if (value != null && status(value) != ResultStatus.LOADING) return value
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    private fun details(vm: AppDetailViewModel) = awaitResult<AppDetailModel>(vm.detailState) { it.status }
    private fun reviews(vm: AppReviewsViewModel) = awaitResult<AppReviewsModel>(vm.reviewsState) { it.status }

    @Test
    fun appPageShowsTheServersAppAndAnUnknownAppGivesItsError() {
        val vm = AppDetailViewModel(repo)
        vm.loadAppDetails(context, "101")
        val app = details(vm)
        assertEquals(ResultStatus.SUCCESS, app.status)
        val d = app.appDetails!!
        assertEquals("Daily Bible", d.name)
        assertEquals("Example Labs Ltd", d.org_name)
        assertTrue(d.app_version.isNotBlank() && d.size.isNotBlank())
        assertEquals(2, d.promo_images.split(",").size)
        assertTrue(d.reviews.data.isNotEmpty())

        val unknown = AppDetailViewModel(repo)
        unknown.loadAppDetails(context, "999")
        val error = details(unknown)
        assertEquals(ResultStatus.ERROR, error.status)
        assertFalse(error.message.isNullOrBlank())
    }

    @Test
    fun reviewsPageWithTheHistogramAndAStarFilterStartsAgainFromPageOne() {
        val vm = AppReviewsViewModel(repo)
        vm.loadReviewDetail(context, "101")
        val counts = awaitResult<ReviewDetailModel>(vm.reviewDetailState) { it.status }.reviewDetails!!
        assertEquals(listOf(3, 1, 1, 0, 0), listOf(counts.rating_5_total, counts.rating_4_total, counts.rating_3_total, counts.rating_2_total, counts.rating_1_total))

        vm.loadReviews(context, "101", "-1")
        val first = reviews(vm)
        assertEquals(4, first.reviews!!.size)
        assertTrue(first.hasMore)
        vm.loadReviews(context, "101", "-1")
        val second = reviews(vm)
        assertEquals(5, second.reviews!!.size)
        assertFalse(second.hasMore)

        vm.reloadReviews(context, "101", "5")
        val fives = reviews(vm).reviews!!
        assertEquals(3, fives.size)
        assertTrue(fives.all { it.rating == 5.0 })
    }

    @Test
    fun aNewReviewIsListedFirstAReplyShowsUnderItsReviewAndHelpfulCountsOnce() {
        val detail = AppDetailViewModel(repo)
        detail.submitReview(context, "101", 4f, "Clear and quick", "1.0")
        val posted = details(detail)
        assertEquals(ResultStatus.SUCCESS, posted.status)
        detail.submitReview(context, "101", 0f, "No stars", "1.0")
        val refused = details(detail)
        assertEquals(ResultStatus.ERROR, refused.status)
        assertEquals("The rating must be between 1 and 5.", refused.message)

        detail.detailState.value = AppDetailModel(ResultStatus.LOADING, "", null)
        detail.viewModelScope.launch { PostReplyCommentCoroutine(detail, "1", "Thank you", context, null).invoke(this) }
        assertEquals(ResultStatus.SUCCESS, details(detail).status)

        val list = AppReviewsViewModel(repo)
        list.viewModelScope.launch { ReloadReviewsCoroutine(list, "2", context, null).invoke(this) }
        assertEquals(ResultStatus.SUCCESS, awaitResult<CommonModel>(list.submitState) { it.status }.status)
        list.submitState.value = CommonModel(ResultStatus.LOADING, "")
        list.viewModelScope.launch { ReloadReviewsCoroutine(list, "2", context, null).invoke(this) }
        assertEquals(ResultStatus.ERROR, awaitResult<CommonModel>(list.submitState) { it.status }.status)

        list.reloadReviews(context, "101", "-1")
        var page = reviews(list)
        while (page.hasMore) {
            list.loadReviews(context, "101", "-1")
            page = reviews(list)
        }
        val rows = page.reviews!!
        assertEquals(6, rows.size)
        assertEquals("Clear and quick", rows[0].comments)
        assertEquals("Thank you", rows.first { it.review_id == 1 }.replies!!.last().comments)
        assertEquals("1", rows.first { it.review_id == 2 }.helpful_count)
        assertEquals(1, rows.first { it.review_id == 2 }.helpful_flag)
    }
}

/*
 * Pages a user's circle friends from GpsRepository for the Paging library, using page numbers
 * starting at 1 as keys. Each load posts LOADING, then fetches on a GlobalScope coroutine and
 * replaces each friend's address with one geocoded from its coordinates. The page is then handed
 * to the paging callback. networkState reports DONE or ERROR to observers.
 */
package com.calterex.sysavio.data.network

import android.content.Context
import android.location.Geocoder
import android.util.Log

import com.calterex.sysavio.data.db.model.Friend
import com.calterex.sysavio.data.repository.GpsRepository

import app.delegates.AddressResolver
import app.delegates.DataIOException
import app.delegates.LoadState

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import java.util.Locale

class FriendDataSource(context: Context, private val gpsRepository: GpsRepository) : PageKeyedDataSource<Int, Friend>() {

    /**
     * postValue is used because updates come from coroutine threads as well as the paging thread.
     */
    val networkState = MutableLiveData<LoadState>()

    private val TAG = FriendDataSource::class.java.simpleName
    /**
     * Every request asks the repository for this many friends, whatever size the paging config
     * requests.
     */
    private val PAGE_SIZE = 5

    val geoCoder = Geocoder(context, Locale.getDefault())

    /**
     * The callback is called later from the coroutine, after this method has already returned.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Friend>) {
        try {
            networkState.postValue(LoadState.LOADING)
            GlobalScope.launch {
                try {
                    val result = gpsRepository.getCircleFriends(AddressResolver.currentUserId, params.key, PAGE_SIZE)
                    // When the repository returns null, no callback is made and the state is left
                    // at LOADING.
                    if (result != null) {
                        // A non-200 status or an empty page is reported as ERROR and delivers no
                        // items.
                        if (result.status == 200 && result.circleFriends.isNotEmpty()) {
                            networkState.postValue(LoadState.DONE)
                            // With three total pages, key 2 asks next for page 3, and key 3 yields
                            // null, which ends forward paging.
                            val key = (if (params.key < result.totalPages) params.key + 1 else null)
                            callback.onResult(addAddress(result.circleFriends), key)
                            Log.d(TAG, "loadAfter: ${result.circleFriends.size}")
                        } else {
                            networkState.postValue(LoadState.ERROR)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown during the fetch or geocoding ends here as ERROR, and
                    // the callback is not invoked.
                    networkState.postValue(LoadState.ERROR)
                }
            }
        } catch (e: DataIOException) {
            networkState.postValue(LoadState.ERROR)
        }

    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Friend>) {
        try {
            networkState.postValue(LoadState.LOADING)
            GlobalScope.launch {
                try {
                    val result = gpsRepository.getCircleFriends(AddressResolver.currentUserId, params.key, PAGE_SIZE)
                    if (result != null) {
                        if (result.status == 200 && result.circleFriends.isNotEmpty()) {
                            networkState.postValue(LoadState.DONE)
                            // Key 3 makes page 2 the next earlier page, and key 1 yields null
                            // because no page comes before it.
                            val key = (if (params.key > 1) params.key - 1 else null)
                            callback.onResult(addAddress(result.circleFriends), key)
                            Log.d(TAG, "loadBefore: ${result.circleFriends.size}")
                        } else {
                            networkState.postValue(LoadState.ERROR)
                        }
                    }
                } catch (e: Exception) {
                    networkState.postValue(LoadState.ERROR)
                }
            }
        } catch (e: DataIOException) {
            networkState.postValue(LoadState.ERROR)
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Friend>
    ) {
        try {
            networkState.postValue(LoadState.LOADING)
            GlobalScope.launch {
                try {
                    // The first load always requests page 1.
                    val result = gpsRepository.getCircleFriends(AddressResolver.currentUserId, 1, PAGE_SIZE)
                    if (result != null) {
                        if (result.status == 200 && result.circleFriends.isNotEmpty()) {
                            networkState.postValue(LoadState.DONE)
                            // A single total page yields no next key, so loadAfter is never asked
                            // for more.
                            val key = if (result.totalPages > 1) 2 else null
                            Log.d(TAG, "loadInitial: ${result.circleFriends.size}")
                            // The previous key is null because page 1 is the first page.
                            callback.onResult(addAddress(result.circleFriends), null, key)
                        } else {
                            networkState.postValue(LoadState.ERROR)
                        }
                    }
                } catch (e: Exception) {
                    networkState.postValue(LoadState.ERROR)
                }
            }
        } catch (e: DataIOException) {
            networkState.postValue(LoadState.ERROR)
        }

    }

    // Resolves each friend's coordinates to a readable address
    private fun addAddress(list: List<Friend>) =
        list.map {
            // Geocoding runs once per friend on the coroutine thread, so onResult waits until
            // every lookup in the page has finished.
            it.copy(
                address = AddressResolver.getAddressFromCoordinates(
                    geoCoder,
                    it.lat,
                    it.long
                )
            )
        }
}

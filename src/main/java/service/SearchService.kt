package service

import androidx.lifecycle.LiveData

/** The old search's result service: each call starts loading the next page of results. */
interface SearchService {
    fun loadResult(): LiveData<Any>
}

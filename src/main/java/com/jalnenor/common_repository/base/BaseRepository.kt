package com.jalnenor.common_repository.base

/**
 * A data source kept in a RepositoryStore; onClean runs when the store replaces or clears it.
 */
abstract class BaseRepository {
    open fun onClean() {}
}

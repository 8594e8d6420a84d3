/*
 * Open RepositoryStoreOwner backed by one private store created with the session; clear cleans and
 * drops every stored repository.
 */
package com.jalnenor.common_repository.base

open class Session : RepositoryStoreOwner {
    private val store: RepositoryStore = RepositoryStore()

    override val repositoryStore: RepositoryStore
        get() {
            return store
        }

    fun clear() {
        store.clear()
    }
}

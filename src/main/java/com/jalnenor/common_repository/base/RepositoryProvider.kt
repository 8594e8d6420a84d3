/*
 * Caches repositories in the owner's repositoryStore under a key made from the class name. When
 * none of that class is stored, it builds one through the factory.
 */
package com.jalnenor.common_repository.base

/**
 * Hands out one repository per class from the owner's store, creating it with the factory the first
 * time.
 */
class RepositoryProvider(private val owner: RepositoryStoreOwner, private val factory: Factory) {

    interface Factory {
        fun <T : BaseRepository> create(repositoryClass: Class<T>): T
    }

    open class NewInstanceFactory : Factory {
        override fun <T : BaseRepository> create(repositoryClass: Class<T>): T =
            repositoryClass.getDeclaredConstructor().newInstance()
    }

    operator fun <T : BaseRepository> get(repositoryClass: Class<T>): T {
        val key = "RepositoryProvider:" + repositoryClass.name
        val stored = owner.repositoryStore[key]
        // isInstance is false for a missing entry or one of another type. In that case a new
        // repository is made and put under the key.
        if (repositoryClass.isInstance(stored)) {
            return repositoryClass.cast(stored)!!
        }
        val repository = factory.create(repositoryClass)
        owner.repositoryStore.put(key, repository)
        return repository
    }
}

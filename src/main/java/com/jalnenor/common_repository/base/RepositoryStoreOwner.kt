/*
 * Anything holding a RepositoryStore, which RepositoryProviders.of uses to build a provider.
 */
package com.jalnenor.common_repository.base

interface RepositoryStoreOwner {
  val repositoryStore: RepositoryStore
}

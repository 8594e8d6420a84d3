/*
 * Builds a RepositoryProvider for an owner, using NewInstanceFactory when no factory is passed.
 */
package com.jalnenor.common_repository.base

import kotlin.jvm.JvmStatic

object RepositoryProviders {
  @JvmStatic
  @JvmOverloads
  internal fun of(owner: RepositoryStoreOwner, factory: RepositoryProvider.Factory?=null): RepositoryProvider {
    val factoryNotNull = factory
      ?: RepositoryProvider.NewInstanceFactory()
    return RepositoryProvider(owner, factoryNotNull)
  }
}

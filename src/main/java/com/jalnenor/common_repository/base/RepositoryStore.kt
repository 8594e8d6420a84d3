/*
 * Keyed holder of repositories that calls onClean on any repository it replaces or clears.
 */
package com.jalnenor.common_repository.base

import java.util.HashMap

class RepositoryStore {
  private val map: HashMap<String, BaseRepository>

  /**
   * The previous repository under the key is cleaned before the new one is stored.
   */
  fun put(key: String, repository: BaseRepository) {
    val oldRepository = map[key]
    oldRepository?.onClean()
    map[key] = repository
  }

  operator fun get(key: String): BaseRepository? {
    return map[key]
  }

  /**
   * onClean runs for each stored repository before the map is emptied.
   */
  fun clear() {
    for (repository in map.values) {
      repository.onClean()
    }
    map.clear()
  }

  init {
    map = HashMap()
  }
}

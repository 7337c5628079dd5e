/*
 * Maps an author id from AuthorViewModel's switchMap to the repository's LiveData of that author's
 * songs. A null id gives AbsentLiveData, and any other id is passed as its absolute value, so -3
 * and 3 load the same songs.
 */
package app.rallenia.ui.screens;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.rallenia.repository.AuthorRepository;
import app.rallenia.util.AbsentLiveData;

final class SongsMapper implements Function {
    final AuthorRepository authorRepository;

    public final LiveData map(Integer it) {
        return it == null ? AbsentLiveData.create() : authorRepository.loadSongsByAuthor(Math.abs(it));
    }

    SongsMapper(AuthorRepository authorRepository) {
        this.authorRepository = authorRepository;
    }

    /**
     * Untyped entry point used by switchMap; casts the value to Integer and delegates to map.
     */
    @Override
    public Object apply(Object o) {
        return map((Integer) o);
    }
}

/*
 * Maps an author id from AuthorViewModel's switchMap to the repository's author LiveData. A null
 * id gives AbsentLiveData, and any other id is passed as its absolute value, so -7 and 7 load the
 * same author; Math.abs leaves Integer.MIN_VALUE negative.
 */
package app.rallenia.ui.screens;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.rallenia.repository.AuthorRepository;
import app.rallenia.util.AbsentLiveData;

final class AuthorMapper implements Function {
    final AuthorRepository authorRepository;

    public final LiveData map(Integer it) {
        return it == null ? AbsentLiveData.create() : authorRepository.getAuthor(Math.abs(it));
    }

    AuthorMapper(AuthorRepository authorRepository) {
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

/*
 * Turns one author id into two LiveData streams, the author and their songs. Each stream is a
 * switchMap over the same authorId source, so setting a new id makes both mappers query the
 * repository again. Setting the same id twice does not reload.
 */
package app.rallenia.ui.screens;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.rallenia.repository.AuthorRepository;
import app.rallenia.vo.Author;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;

import java.util.List;

public final class AuthorViewModel extends ViewModel {
    private final MutableLiveData<Integer> authorId = new MutableLiveData<>();
    private final LiveData<Resource<List<Song>>> songs;
    private final LiveData<Author> author;

    public final void setAuthorId(Integer id) {
        Integer current = this.authorId.getValue();
        // Null-aware comparison: null then null is ignored, null then 5 sets, 5 then 5 is ignored,
        // and 5 then 7 sets.
        if (current == null ? id != null : !current.equals(id)) {
            this.authorId.setValue(id);
        }
    }

    public final LiveData<Resource<List<Song>>> getSongs() {
        return this.songs;
    }

    public final LiveData<Author> getAuthor() {
        return this.author;
    }

    public AuthorViewModel(AuthorRepository authorRepository) {
        super();
        // Both mappers turn a null id into AbsentLiveData, so neither stream loads before the
        // first id is set.
        LiveData songsData = Transformations.switchMap((LiveData) this.authorId, (Function) (new SongsMapper(authorRepository)));
        this.songs = songsData;
        LiveData authorData = Transformations.switchMap((LiveData) this.authorId, (Function) (new AuthorMapper(authorRepository)));
        this.author = authorData;
    }
}

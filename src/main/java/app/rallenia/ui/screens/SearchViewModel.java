/*
 * Holds the search screen's query and turns it into song results and a paging state. Each new
 * lowercased, trimmed query set through search replaces the repository's result LiveData through
 * switchMap. SearchResultObserver separately asks the repository for the next page of the current
 * query and publishes loading and error states. search resets that observer before it publishes
 * the new query, so a page load for the old query is detached first. toggleFavorite saves through
 * the repository and then re-posts the current query, so the results are fetched again.
 */
package app.rallenia.ui.screens;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.rallenia.repository.SongRepository;
import app.rallenia.util.AbsentLiveData;
import app.rallenia.util.StringUtils;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;

import java.util.List;
import java.util.Locale;

public class SearchViewModel extends ViewModel {
    /**
     * Drives switchMap and holds the normalized query; it stays null until search is first called.
     */
    private final MutableLiveData<String> query = new MutableLiveData<>();
    final private LiveData<Resource<List<SearchItem>>> results;
    final private SearchResultObserver resultObserver;
    private SongRepository repository;

    SearchViewModel(final SongRepository repository) {
        resultObserver = new SearchResultObserver(repository);
        // switchMap drops the previous repository LiveData whenever the query changes, so only
        // results for the latest query reach observers.
        results = Transformations.switchMap(query, search -> fetchResults(repository, search));

        this.repository = repository;
    }

    private static LiveData<Resource<List<SearchItem>>> fetchResults(SongRepository repository, String search) {
        // A null or blank query yields an empty source instead of a repository call; for example "
        // " trims to length 0.
        if(search == null || search.trim().length() == 0){
            return AbsentLiveData.create();
        } else{
            return repository.searchSongs(search);
        }
    }

    /** CLIENT METHODS **/
    public void toggleFavorite(Song item){
        // Copies every field into a new Song with only favorite flipped, so the item passed in
        // keeps its old values.
        Song song = new Song(item.id, item.name, item.lyrics, item.stars, item.author, item.speed,
                !item.favorite, item.version, item.timestamp, item.popularity, item.hidetabs, item.imgSm,
                item.artistId, item.img, item.tonality);
        repository.saveSong(song);
        // Re-running the query lets the new favorite flag show up in the results.
        refreshResults();
    }

    public void search(String find){
        // Normalizes with the default locale, so " Hello " becomes "hello"; find must not be null.
        // An equal current query returns early and triggers no new search.
        String actual = find.toLowerCase(Locale.getDefault()).trim();
        if(StringUtils.areEqual(actual, query.getValue())) {
            return;
        }
        // Resetting before setValue detaches any page request of the previous query and clears its
        // loading or error state.
        resultObserver.reset();
        query.setValue(actual);
    }

    public LiveData<Resource<List<SearchItem>>> getResults() {
        return results;
    }

    public LiveData<SearchState> getState() {
        return resultObserver.getState();
    }

    public void loadNextPage() {
        String r = query.getValue();
        // Nothing is paged for an unset or blank query.
        if (r != null && r.trim().length() != 0) {
            resultObserver.loadQuery(r);
        }
    }

    void refreshResults(){
        if(query.getValue() != null) {
            // LiveData does not compare values, so posting the same string still notifies
            // switchMap and it fetches again; postValue also allows calls off the main thread.
            query.postValue(query.getValue());
        }
    }

    /** CLASSES **/
    static class SearchState{
        /**
         * Makes the message one-shot: consumeMessage returns it once and then null, so an error
         * shows only once even if the same state is observed again.
         */
        private boolean consumed = false;
        private final boolean loading;
        private final String message;

        SearchState(boolean loading, String actual) {
            this.loading = loading;
            this.message = actual;
        }

        boolean isLoading() { return loading; }

        String consumeMessage() {
            if(consumed) {
                return null;
            }
            consumed = true;
            return message;
        }
    }

    /**
     * Follows one next-page request at a time. loadQuery attaches this object with observeForever
     * to the repository's LiveData, and onChanged detaches it on SUCCESS or ERROR. activeQuery
     * blocks repeat requests for the same query while one is running or after the last page.
     */
    static class SearchResultObserver implements Observer<Resource<Boolean>>  {
        private final SongRepository repository;
        private final MutableLiveData<SearchState> stateLiveData = new MutableLiveData<>();
        private String activeQuery;
        private LiveData<Resource<Boolean>> source;
        /**
         * Whether more pages may follow; it takes its value from the SUCCESS data and is true
         * after reset or an error.
         */
        boolean loaded;

        SearchResultObserver(SongRepository repository) {
            this.repository  = repository;
            reset();
        }

        private void detachSource() {
            if(source != null) {
                source.removeObserver(this);
                source = null;
                // When loaded is false, meaning the repository reported no more pages, activeQuery
                // is kept, so later loadQuery calls for that query return early.
                if(loaded) {
                    activeQuery = null; // re-enable after current observer removed
                }
            }
        }

        private void reset() {
            detachSource();
            loaded = true;
            stateLiveData.setValue(new SearchState( false, null));
        }

        MutableLiveData<SearchState> getState() {
            return stateLiveData;
        }

        @Override
        public void onChanged(Resource<Boolean> resource) {
            if(resource == null) {
                reset();
            } else {
                switch (resource.status) {
                    case SUCCESS:
                        // Boolean.TRUE.equals treats null data as false, which keeps activeQuery
                        // set and stops further paging for this query.
                        loaded = Boolean.TRUE.equals(resource.data);
                        detachSource();
                        stateLiveData.setValue(new SearchState(false, null));
                        break;
                    case ERROR:
                        loaded = true;
                        detachSource();
                        stateLiveData.setValue(new SearchState(false, resource.message));
                        break;
                    // LOADING and any other status keep the source attached and leave the loading
                    // state as it is.
                    default:
                        break;
                }
            }
        }

        void loadQuery(String query) {
            // Also returns while a request for the same query is still attached, because
            // activeQuery is set until detachSource clears it.
            if(StringUtils.areEqual(activeQuery, query)) {
                return;
            }
            detachSource();
            activeQuery = query;
            source = repository.fetchNextSearchPage(query);
            stateLiveData.setValue(new SearchState(true, null));
            // observeForever has no lifecycle owner, so only detachSource removes this observer;
            // the loading state is set before attaching because observeForever delivers an
            // existing value at once.
            source.observeForever(this);
        }
    }
}

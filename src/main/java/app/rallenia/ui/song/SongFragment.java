/*
 * Shows one song. The song key from the arguments is sent to SongViewModel, and each Resource it
 * emits is written into the data-binding layout. The fragment also runs auto-scroll by posting a
 * step every 30 ms on the lyrics scroll view, toggles the side drawer, and animates a chord panel
 * in and out. Tab, favorite, transpose and speed changes edit the current Song and save it through
 * the view model. The binding is created in onCreateView, while the view model is obtained later
 * in onActivityCreated; the listeners reach both through fields.
 */
package app.rallenia.ui.song;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.rallenia.MainActivity;
import app.rallenia.R;
import app.rallenia.databinding.SongBinding;
import app.rallenia.di.HasSubcomponent;
import app.rallenia.ui.adapter.ChordsListener;
import app.rallenia.ui.adapter.Navigator;
import app.rallenia.util.AutoClearedValue;
import app.rallenia.util.ChordTransposer;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;

import java.util.List;

/**
 * Displays song in details.
 */
public class SongFragment extends Fragment implements HasSubcomponent {
    /**
     * Set through SongFragment_MembersInjector; onActivityCreated passes it to ViewModelProviders,
     * so it must be set before then.
     */
    ViewModelProvider.Factory viewModelFactory;

    Navigator navigator;

    /**
     * AutoClearedValue is tied to this fragment; the scroll callbacks check get() for null because
     * they can run when the view is already gone.
     */
    AutoClearedValue<SongBinding> binding;

    private SongViewModel viewModel;
    /**
     * Set while auto-scroll runs and cleared by stopAutoScroll; togglePlayback treats non-null as
     * playing.
     */
    private Runnable scrollRunnable;
    /**
     * Copied from the seek bar when playback starts or the bar moves; each scroll step advances by
     * scrollSpeed * 0.3 + 1 pixels.
     */
    private int scrollSpeed;

    private void showChordList(final SongBinding binding, List<ChordItem> chords){
        // An empty list does nothing, so tapping a chord line with no chord names opens no panel.
        if(chords.size() > 0) {
            binding.chordsList.setAdapter(new ChordPageAdapter(chords));

            binding.chordBackground.setVisibility(View.VISIBLE);
            // Made visible at alpha 0 first, so the fade below starts from transparent.
            binding.chordBackground.setAlpha(0);

            // Grows the chord list height from 1 to 400 pixels over 200 ms by rewriting its layout
            // params on each frame.
            ValueAnimator va = ValueAnimator.ofInt(1, 400);
            int mDuration = 200;
            va.setDuration(mDuration);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    binding.chordsList.getLayoutParams().height = value.intValue();
                    binding.chordsList.requestLayout();
                }
            });
            va.start();

            binding.chordBackground.animate().alpha(1f).setDuration(mDuration)
                    .setListener(null);
        }
    }

    private void updateSong(Resource<Song> song) {
        binding.get().setSong(song == null ? null : song.data);
        // A missing song, missing data or a stored speed of 0 falls back to scroll speed 3; a song
        // with speed 7 binds 7.
        binding.get().setScrollSpeed(song != null && song.data != null && song.data.speed != 0 ? song.data.speed : 3);
        binding.get().setResource(song);
        binding.get().executePendingBindings();
    }

    private boolean onPanelTouch(final SongBinding binding, View v, MotionEvent event) {
        //consume to prevent song view from getting the click
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // Reverses showChordList: shrinks the list from 400 to 1 pixel, fades the background
            // out, and sets it to GONE when the fade ends.
            ValueAnimator va = ValueAnimator.ofInt(400, 1);
            int mDuration = 200;
            va.setDuration(mDuration);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    binding.chordsList.getLayoutParams().height = value.intValue();
                    binding.chordsList.requestLayout();
                }
            });
            va.start();

            binding.chordBackground.animate().alpha(0f).setDuration(mDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.chordBackground.setVisibility(View.GONE);
                        }
                    });
        }
        // true is returned for every action, not just ACTION_UP, because the down event must be
        // consumed for the panel to receive the later up event.
        return true;
    }

    private void toggleTabs(){
        // Needs a loaded song with data, else it does nothing. The Song is changed in place and
        // then saved.
        if(viewModel.getSong().getValue() == null || viewModel.getSong().getValue().data == null) return;
        // hidetabs is set to the opposite of the checkbox state, then the edited song is saved.
        if(binding.get().showTabsCheckBox.isChecked()){
            viewModel.getSong().getValue().data.hidetabs = false;
        } else {
            viewModel.getSong().getValue().data.hidetabs = true;
        }
        viewModel.saveSong(viewModel.getSong().getValue().data);
        binding.get().executePendingBindings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final SongBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.song_fragment, container, false);

        viewBinding.setRetryListener(this::onRetry);
        viewBinding.setChordsListener(new ChordsListener() {
            @Override
            public void onPlayToggle() {
                togglePlayback();
            }

            @Override
            public void onTabsToggle() {
                toggleTabs();
            }

            @Override
            public void onDrawerToggle() {
                // Same open and close toggle as onOptionsItemSelected.
                if(binding.get().drawerLayout.isDrawerOpen(binding.get().drawerRightPane)){
                    binding.get().drawerLayout.closeDrawers();
                } else {
                    binding.get().drawerLayout.openDrawer(binding.get().drawerRightPane);
                }
            }

            @Override
            public void onFavoriteToggle() {
                // Like the other toggles, this changes the current Song object in place before
                // saving, and does nothing while no song is loaded.
                if(viewModel.getSong().getValue() == null || viewModel.getSong().getValue().data == null) return;
                Song song = viewModel.getSong().getValue().data;
                song.favorite = !song.favorite;
                viewModel.saveSong(song);
            }

            @Override
            public void onTransposeUp() {
                if(viewModel.getSong().getValue() == null || viewModel.getSong().getValue().data == null) return;
                Song song = viewModel.getSong().getValue().data;
                // Moves both the tonality and the lyrics text one step up, saves the edited Song,
                // and flushes the binding so the view updates at once.
                song.tonality = ChordTransposer.transposeTonality(song.tonality, 1);
                song.lyrics = ChordTransposer.transposeLyrics(song.lyrics, 1);
                viewModel.saveSong(song);
                binding.get().executePendingBindings();
            }

            @Override
            public void onTransposeDown() {
                if(viewModel.getSong().getValue() == null || viewModel.getSong().getValue().data == null) return;
                Song song = viewModel.getSong().getValue().data;
                // Same as transpose up, with a step of -1.
                song.tonality = ChordTransposer.transposeTonality(song.tonality, -1);
                song.lyrics = ChordTransposer.transposeLyrics(song.lyrics, -1);
                viewModel.saveSong(song);
                binding.get().executePendingBindings();
            }
        });

        // Every listener below that runs later reads the binding through this field.
        binding = new AutoClearedValue<>(this, viewBinding);

        viewBinding.scrollSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, from the user or from code, is also written into the
                // current Song and saved.
                scrollSpeed = binding.get().scrollSpeedSeekBar.getProgress();

                // Skipped while no song data is loaded, so early changes only update scrollSpeed.
                if(viewModel.getSong().getValue() != null && viewModel.getSong().getValue().data != null) {
                    viewModel.getSong().getValue().data.speed = scrollSpeed;
                    viewModel.saveSong(viewModel.getSong().getValue().data);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        viewBinding.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.get().setFontSize(seekBar.getProgress());
                // The lyrics view gets progress + 10, so progress 4 gives font size 14.
                binding.get().lyricsView.setFontSize(seekBar.getProgress() + 10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // A local class so the listener can use the viewBinding local of this method.
        class ChordsClickListener implements SongView.OnChordsClickListener {
            @Override
            public void onChordsClicked(List<ChordItem> chords) {
                showChordList(viewBinding, chords);
            }
        }

        viewBinding.lyricsView.setListener(new ChordsClickListener());
        viewBinding.chordBackground.setOnTouchListener((View v, MotionEvent event) -> {
               return onPanelTouch(viewBinding, v, event);
        });

        return viewBinding.getRoot();
    }

    private void scheduleScroll() {
        // A new method reference for each step; it is always the step still pending, so
        // stopAutoScroll can cancel it.
        scrollRunnable = this::autoScrollStep;
        // Each step posts the next after 30 ms, about 33 steps a second.
        binding.get().scrollingLyrics.postDelayed(scrollRunnable, 30);
    }

    private boolean isAtBottom(){
        // With no view, this reports the bottom, so scrolling stops.
        if(binding.get() == null){
            return true;
        }
        // Height of the scroll view's single child; the end is reached when offset plus visible
        // height covers it, e.g. scrollY 1200 + height 800 >= 2000.
        int bottom = binding.get()
                .scrollingLyrics.getChildAt(0).getMeasuredHeight();

        int scrollPos = binding.get().scrollingLyrics.getScrollY()
                + binding.get().scrollingLyrics.getHeight();
        return scrollPos >= bottom;
    }

    private void autoScrollStep(){
        if(binding.get() == null){
            return;
        }
        int scrollY = binding.get().scrollingLyrics.getScrollY();
        if(!isAtBottom()){
            // The target is truncated: at scrollY 100 and speed 5, 100 + 1.5 + 1 = 102.5 becomes
            // 102, a 2-pixel step, while speed 0 still moves 1 pixel.
            binding.get().scrollingLyrics.smoothScrollTo(0, (int)(scrollY + scrollSpeed * 0.3d + 1));
            // re-schedule scroll
            scheduleScroll();
        } else {
            // Reaching the end stops playback and restores the paused controls.
            stopAutoScroll();
        }
    }

    private void onRetry() {
        viewModel.reloadSong();
    }

    public static SongFragment newInstance(int songKey) {
        SongFragment f = new SongFragment();

        Bundle args = new Bundle();
        // onActivityCreated reads this key; without it the fragment requests key 0, which the view
        // model treats as no song.
        args.putInt("song_key", songKey);
        f.setArguments(args);

        return f;
    }

    public void togglePlayback(){
        // Speed is sampled from the seek bar before the first step is posted.
        if(scrollRunnable == null) {
            scrollSpeed = binding.get().scrollSpeedSeekBar.getProgress();
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.song_view_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item toggles the drawer, whatever its id.
        if(binding.get().drawerLayout.isDrawerOpen(binding.get().drawerRightPane)){
            binding.get().drawerLayout.closeDrawers();
        } else {
            binding.get().drawerLayout.openDrawer(binding.get().drawerRightPane);
        }

        return super.onOptionsItemSelected(item);
    }

    public void startAutoScroll() {
        binding.get().scrollingLyrics.setSmoothScrollingEnabled(true);
        scheduleScroll();
        binding.get().fabPlay.setImageResource(R.drawable.ic_pause);
        // Playing hides the retry button and the activity's bottom navigation; showPausedState
        // brings them back.
        showPlayingState();
    }

    private void stopAutoScroll(){
        // Does nothing when idle, so the icon and navigation are changed only when a scroll was
        // actually running.
        if(scrollRunnable != null) {
            binding.get().scrollingLyrics.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
            binding.get().fabPlay.setImageResource(R.drawable.ic_play);
            showPausedState();
        }
    }

    private void showPlayingState() {
        // The host activity must be a MainActivity for this cast.
        if(getActivity() != null) {
            binding.get().fabRetry.hide();
            ((MainActivity)getActivity()).hideBottomNavigation();
        }
    }

    private void showPausedState() {
        if(getActivity() != null) {
            binding.get().fabRetry.show();
            ((MainActivity)getActivity()).showBottomNavigation();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The injected factory builds the SongViewModel, which ViewModelProviders keeps for this
        // fragment across view recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SongViewModel.class);
        binding.get().setViewModel(viewModel);

        Bundle args = getArguments();
        if(args != null && args.containsKey("song_key")){
            viewModel.requestSong(args.getInt("song_key"));
        } else {
            viewModel.requestSong(0);
        }

        // Observed with the fragment as owner; each Resource rebinds the song, scroll speed and
        // resource state.
        viewModel.getSong().observe(this, song -> {
            updateSong(song);
        });

        // Default font values; if setProgress(4) changes the bar, it runs the font listener, which
        // sets the lyrics view to size 14.
        binding.get().setFontSize(14);
        binding.get().fontSizeSeekBar.setProgress(4);
        binding.get().setScrollSpeed(5);
    }

    @Override
    public void onDestroyView() {
        // Stops a running auto-scroll with its view, so the next view starts paused.
        stopAutoScroll();
        super.onDestroyView();

        // Restores the bottom navigation even if playback never hid it, and clears the
        // keep-screen-on flag.
        if(getActivity() != null) {
            ((MainActivity)getActivity()).showBottomNavigation();

            // allow screen to turn off
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}

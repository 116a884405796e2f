/*
 * Binds the YouTube exercise player screen to typed final fields: a LinearLayoutCompat root with a
 * back icon, six more image icons, five MaterialCardViews, two inner LinearLayoutCompat
 * containers, duration and title text, a loading ProgressBar and a YouTubePlayerView. The two
 * inflate overloads end in bind, which looks up each required id in a fixed order and constructs
 * the instance only when all are present. One child is not stored as a plain view: the view under
 * id layout_description is wrapped in an ItemExerciseBinding, giving nested typed access to that
 * part of the tree. The first absent id stops binding with a NullPointerException naming it.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityYoutubePlayExerciseBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; the public llcPlayExercises field refers to the same
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView acivBack;

    @NonNull
    public final AppCompatImageView acivFavoriteUnFavorite;

    @NonNull
    public final AppCompatImageView acivMusic;

    @NonNull
    public final AppCompatImageView acivMuteUnMute;

    @NonNull
    public final AppCompatImageView acivNext;

    @NonNull
    public final AppCompatImageView acivPlayPause;

    @NonNull
    public final AppCompatImageView acivPrevious;

    /**
     * Holds a nested binding rather than a view, built in bind from the view found under id
     * layout_description; that part's children are reached through this object.
     */
    @NonNull
    public final ItemExerciseBinding layoutDescription;

    /**
     * Set from the root itself in bind, not from an id lookup.
     */
    @NonNull
    public final LinearLayoutCompat llcPlayExercises;

    @NonNull
    public final LinearLayoutCompat llcToolbar;

    @NonNull
    public final LinearLayoutCompat llcWhiteScreen;

    @NonNull
    public final MaterialCardView mcvController;

    @NonNull
    public final MaterialCardView mcvFavorite;

    @NonNull
    public final MaterialCardView mcvMusic;

    @NonNull
    public final MaterialCardView mcvMuteUnMute;

    @NonNull
    public final MaterialCardView mcvVideo;

    @NonNull
    public final MaterialTextView mtvDuration;

    @NonNull
    public final MaterialTextView mtvTitle;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Found by id like any other view; nothing in this class starts, stops or releases the player.
     */
    @NonNull
    public final YouTubePlayerView vvYoutubePlayer;

    /**
     * Only bind calls this, and only after every lookup and the nested bind have succeeded.
     */
    private ActivityYoutubePlayExerciseBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView acivBack,
            @NonNull AppCompatImageView acivFavoriteUnFavorite,
            @NonNull AppCompatImageView acivMusic, @NonNull AppCompatImageView acivMuteUnMute,
            @NonNull AppCompatImageView acivNext, @NonNull AppCompatImageView acivPlayPause,
            @NonNull AppCompatImageView acivPrevious,
            @NonNull ItemExerciseBinding layoutDescription,
            @NonNull LinearLayoutCompat llcPlayExercises, @NonNull LinearLayoutCompat llcToolbar,
            @NonNull LinearLayoutCompat llcWhiteScreen, @NonNull MaterialCardView mcvController,
            @NonNull MaterialCardView mcvFavorite, @NonNull MaterialCardView mcvMusic,
            @NonNull MaterialCardView mcvMuteUnMute, @NonNull MaterialCardView mcvVideo,
            @NonNull MaterialTextView mtvDuration, @NonNull MaterialTextView mtvTitle,
            @NonNull ProgressBar pbLoading, @NonNull YouTubePlayerView vvYoutubePlayer) {
        this.rootView = rootView;
        this.acivBack = acivBack;
        this.acivFavoriteUnFavorite = acivFavoriteUnFavorite;
        this.acivMusic = acivMusic;
        this.acivMuteUnMute = acivMuteUnMute;
        this.acivNext = acivNext;
        this.acivPlayPause = acivPlayPause;
        this.acivPrevious = acivPrevious;
        this.layoutDescription = layoutDescription;
        this.llcPlayExercises = llcPlayExercises;
        this.llcToolbar = llcToolbar;
        this.llcWhiteScreen = llcWhiteScreen;
        this.mcvController = mcvController;
        this.mcvFavorite = mcvFavorite;
        this.mcvMusic = mcvMusic;
        this.mcvMuteUnMute = mcvMuteUnMute;
        this.mcvVideo = mcvVideo;
        this.mtvDuration = mtvDuration;
        this.mtvTitle = mtvTitle;
        this.pbLoading = pbLoading;
        this.vvYoutubePlayer = vvYoutubePlayer;
    }

    /**
     * Returns the root typed as LinearLayoutCompat, the view an activity would pass to
     * setContentView.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created detached, and any root layout_
     * attributes get no parent to resolve against.
     */
    @NonNull
    public static ActivityYoutubePlayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYoutubePlayExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, because with attachToRoot true the inflater would
        // return parent instead of the layout root, and bind would then work on the wrong tree.
        View root = inflater.inflate(R.layout.activity_youtube_play_exercise, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayoutCompat containing every id below; a found view whose
     * class does not match its variable's type raises ClassCastException on assignment instead of
     * the missing-view error.
     */
    @NonNull
    public static ActivityYoutubePlayExerciseBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Any break leaves id at the failing lookup's id; success returns from inside the block,
        // so the code after it runs only on failure.
        missingId: {
            id = R.id.aciv_back;
            AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
            if (acivBack == null) {
                break missingId;
            }

            id = R.id.aciv_favorite_un_favorite;
            AppCompatImageView acivFavoriteUnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (acivFavoriteUnFavorite == null) {
                break missingId;
            }

            id = R.id.aciv_music;
            AppCompatImageView acivMusic = ViewBindings.findChildViewById(rootView, id);
            if (acivMusic == null) {
                break missingId;
            }

            id = R.id.aciv_mute_un_mute;
            AppCompatImageView acivMuteUnMute = ViewBindings.findChildViewById(rootView, id);
            if (acivMuteUnMute == null) {
                break missingId;
            }

            id = R.id.aciv_next;
            AppCompatImageView acivNext = ViewBindings.findChildViewById(rootView, id);
            if (acivNext == null) {
                break missingId;
            }

            id = R.id.aciv_play_pause;
            AppCompatImageView acivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (acivPlayPause == null) {
                break missingId;
            }

            id = R.id.aciv_previous;
            AppCompatImageView acivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (acivPrevious == null) {
                break missingId;
            }

            // Fetched as a plain View and null-checked here, so a missing layout_description is
            // reported by this method before the nested binding is built from it.
            id = R.id.layout_description;
            View layoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything this nested bind throws surfaces
            // ahead of a missing llc_toolbar or any later id.
            ItemExerciseBinding binding_layoutDescription = ItemExerciseBinding.bind(layoutDescription);

            // The root is reused directly, so it needs no lookup or check.
            LinearLayoutCompat llcPlayExercises = (LinearLayoutCompat) rootView;

            id = R.id.llc_toolbar;
            LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llcToolbar == null) {
                break missingId;
            }

            id = R.id.llc_white_screen;
            LinearLayoutCompat llcWhiteScreen = ViewBindings.findChildViewById(rootView, id);
            if (llcWhiteScreen == null) {
                break missingId;
            }

            id = R.id.mcv_controller;
            MaterialCardView mcvController = ViewBindings.findChildViewById(rootView, id);
            if (mcvController == null) {
                break missingId;
            }

            id = R.id.mcv_favorite;
            MaterialCardView mcvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (mcvFavorite == null) {
                break missingId;
            }

            id = R.id.mcv_music;
            MaterialCardView mcvMusic = ViewBindings.findChildViewById(rootView, id);
            if (mcvMusic == null) {
                break missingId;
            }

            id = R.id.mcv_mute_un_mute;
            MaterialCardView mcvMuteUnMute = ViewBindings.findChildViewById(rootView, id);
            if (mcvMuteUnMute == null) {
                break missingId;
            }

            id = R.id.mcv_video;
            MaterialCardView mcvVideo = ViewBindings.findChildViewById(rootView, id);
            if (mcvVideo == null) {
                break missingId;
            }

            id = R.id.mtv_duration;
            MaterialTextView mtvDuration = ViewBindings.findChildViewById(rootView, id);
            if (mtvDuration == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.vvYoutubePlayer;
            YouTubePlayerView vvYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
            if (vvYoutubePlayer == null) {
                break missingId;
            }

            // Reached only when all nineteen id lookups succeed; the root is cast a second time
            // for the private rootView field.
            return new ActivityYoutubePlayExerciseBinding((LinearLayoutCompat) rootView, acivBack,
                    acivFavoriteUnFavorite, acivMusic, acivMuteUnMute, acivNext, acivPlayPause,
                    acivPrevious, binding_layoutDescription, llcPlayExercises, llcToolbar,
                    llcWhiteScreen, mcvController, mcvFavorite, mcvMusic, mcvMuteUnMute, mcvVideo,
                    mtvDuration, mtvTitle, pbLoading, vvYoutubePlayer);
        }
        // Converts the failing int id into its full resource name; for example, a layout that has
        // every earlier id but lacks pb_loading gives com.galriza.jawlineexcercise:id/pb_loading.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding escapes; the message carries only the first
        // missing id even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

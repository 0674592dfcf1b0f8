/*
 * Prepares activity log entries for display: each entry gets its user and a typed payload, then
 * same-day runs of new user-tag entries are folded into one entry. resolvePayload parses a payload
 * held as JSON or a string with Gson, or loads the comment or media from the DataManager by
 * payload id, and returns null for an unusable payload so mergeActivityLogs drops that entry.
 * fromNote and fromAggregate build a synthetic "NEW" entry for an item's creation. Users are
 * looked up through a static cache shared by all calls.
 */
package com.welrozo.ui.home.onemap.notes.view.utils;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserTagToSync;
import com.welrozo.data.sync.SyncStatus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.time.DateUtils;
import app.util.FarmUserKeys;
import timber.log.Timber;
import app.sync.events.SyncEvent;

public class NoteActivityLogs {

    /**
     * Shared Gson instance used by parsePayload for every payload.
     */
    private static Gson gson = new Gson();
    /**
     * Users keyed by id, filled by getUser; nothing in this class removes entries.
     */
    private static Map<Integer, UserModel> userCache = new ConcurrentHashMap<>();

    /**
     * Walks the list once, keeping only displayable entries whose payload resolves; currentModel
     * holds the open tag group, which is closed by a non-tag entry, by a tag entry from another
     * day or by the end of the list. For example, tags t1 and t2 on one day, then a note n, then
     * tag t3 the next day give three entries: a group with [t1, t2], n, and a group with [t3].
     */
    public static List<ActivityLogModel> mergeActivityLogs(final DataManager dataManager,
                                                           final List<ActivityLogModel> activityLogModels,
                                                           final Farm farm) {
        List<ActivityLogModel> mergedLogs = new ArrayList<>();

        ActivityLogModel currentModel = null;
        for (int i = 0; i < activityLogModels.size(); i++) {
            ActivityLogModel alm = activityLogModels.get(i);
            // Entries that can't be displayed are skipped without closing the open group, so they
            // do not split a same-day run.
            if (alm.canBeDisplayedInActivityLog()) {

                // resolvePayload changes and returns the same object, or null.
                alm = NoteActivityLogs.resolvePayload(dataManager, alm, farm);
                if (alm == null) {
                    // payload could not be resolved, skip the entry
                    continue;
                }

                // merge consecutive new user tag entries with matching dates into one entry holding a list of tags
                if (alm.isActionNew() && alm.isCategoryUser()) {
                    // After resolvePayload a user-category entry holds a single UserTagToSync; the
                    // first entry of a group then has its payload replaced by a list that later
                    // same-day tags are added to.
                    UserTagToSync userTagToSync = (UserTagToSync) alm.getPayload();

                    if (currentModel == null) {
                        currentModel = alm;
                        List<UserTagToSync> userTags = new ArrayList<>();
                        userTags.add(userTagToSync);
                        currentModel.setPayload(userTags);
                        continue;
                    }

                    List<UserTagToSync> usersTagsList = (List<UserTagToSync>) currentModel.getPayload();

                    // Days are compared with the group's first entry, not the previous one; a tag
                    // already in the list is not added twice, by UserTagToSync equality.
                    if (DateUtils.isSameDay(
                            new Date(alm.getActivityDate()), new Date(currentModel.getActivityDate()))) {
                        if (!usersTagsList.contains(userTagToSync))
                            usersTagsList.add(userTagToSync);
                        continue;
                    } else {
                        // A tag from another day closes the group and opens a new one with this
                        // entry.
                        mergedLogs.add(currentModel);
                        currentModel = alm;
                        List<UserTagToSync> userTags = new ArrayList<>();
                        userTags.add(userTagToSync);
                        currentModel.setPayload(userTags);
                    }

                } else {
                    // Any other displayable entry closes the open group first, so output keeps
                    // input order.
                    if (currentModel != null) {
                        mergedLogs.add(currentModel);
                        currentModel = null;
                    }
                    mergedLogs.add(alm);
                }
            }
        }

        // Without this, a list ending in tag entries would lose its last group.
        if (currentModel != null)
            mergedLogs.add(currentModel);

        return mergedLogs;
    }

    public static ActivityLogModel fromNote(DataManager dataManager, NoteModel note, Farm farm) {
        ActivityLogModel logMdl = new ActivityLogModel();

        // The id is a random int rather than one from storage; the category is "OPERATION" for
        // operation notes and "NOTE" otherwise, dated at the note's creation.
        logMdl.setId(new Random().nextInt());
        String category = note.isOperation() ? "OPERATION" : "NOTE";
        logMdl.setCategory(category);
        logMdl.setAction("NEW");
        logMdl.setActivityDate(note.getCreatedDate());

        logMdl.setUserId(note.getCreatedByUserId());
        // A null creator id is looked up as user -1.
        logMdl.setUser(
                getUser(dataManager, note.getCreatedByUserId() == null ? -1 : note.getCreatedByUserId()));

        return logMdl;
    }

    public static ActivityLogModel fromAggregate(DataManager dataManager,
                                                 NoteAggregate agg,
                                                 Farm farm) {
        ActivityLogModel logMdl = new ActivityLogModel();

        logMdl.setId(new Random().nextInt());
        logMdl.setCategory("NOTE");
        logMdl.setAction("NEW");
        logMdl.setActivityDate(agg.getCreatedDate());
        logMdl.setUserId(agg.getCreatedByUserId());

        logMdl.setUser(getUser(dataManager, agg.getCreatedByUserId() == null ? -1 : agg.getCreatedByUserId()));

        return logMdl;
    }

    private static ActivityLogModel resolvePayload(final DataManager dataManager,
                                                   final ActivityLogModel alm,
                                                   final Farm farm) {

        // The user is set for every entry, including ones whose category matches no branch below
        // and whose payload is left unchanged.
        alm.setUser(getUser(dataManager, alm.getUserId()));

        Object payload = alm.getPayload();

        if (alm.isCategoryNote()) {
            NoteModel rawNote = parsePayload(payload, NoteModel.class);
            if (rawNote == null) {
                return null;
            }

            NoteModel note = rawNote;
            note.resolveAuxModels(dataManager);

            alm.setPayload(note);

        } else if (alm.isCategoryDiscussion() || alm.isCategoryDiscussionAggregate()) {
            // A "NOTE_DISCUSSION" entry carries the comment itself; other discussion categories
            // carry only an id, and the comment is loaded from the DataManager.
            if (alm.getCategory().equals("NOTE_DISCUSSION")) {
                CommentModel comment = parsePayload(payload, CommentModel.class);
                if (comment == null) {
                    return null;
                }
                alm.setPayload(comment);
            } else {
                alm.setPayload(loadComment(dataManager, alm.getPayloadId()));
            }
        } else if (alm.isCategoryMedia() || alm.isCategoryMediaAggregate()) {
            // A "NOTE_MEDIA" entry is dropped unless its parsed media is an image, file or PDF;
            // other media categories load the media aggregate by id and convert it.
            if (alm.getCategory().equals("NOTE_MEDIA")) {
                MediaModel parsedMedia = parseSupportedMedia(payload);
                if (parsedMedia == null) {
                    return null;
                }
                alm.setPayload(parsedMedia);
            } else {
                MediaModel media = loadMedia(dataManager, alm.getPayloadId());
                alm.setPayload(media);
            }
        } else if (alm.isCategoryUser()) {
            UserTagToSync userTagToSync = resolveUserTag(dataManager, payload, farm);
            if (userTagToSync == null) {
                return null;
            }
            // The tag's id is rebuilt from its parent UUID and user id.
            String keyId =
                    FarmUserKeys.build(userTagToSync.getParentUUID(), userTagToSync.getUserId());
            userTagToSync.setId(keyId);
            alm.setPayload(userTagToSync);
        }

        return alm;
    }

    private static CommentModel loadComment(final DataManager dataManager, final String id) {
        CommentModel comment = dataManager.getComment(id);
        SyncEvent pair = comment.getSyncEvent();

        // A comment with no sync event counts as not sent; otherwise it counts as sent only when
        // its status is SYNCED.
        if (pair == null)
            comment.setSent(false);
        else
            comment.setSent(pair.getSyncStatus().equals(SyncStatus.SYNCED));

        return comment;
    }

    /**
     * JSON elements and strings are converted with Gson; any other payload is returned only if it
     * already is an instance of klass, else null.
     */
    private static <T> T parsePayload(Object payload, Class<T> klass) {
        if (payload instanceof JsonElement) {
            return gson.fromJson((JsonElement) payload, klass);
        } else if (payload instanceof String) {
            try {
                return gson.fromJson((String) payload, klass);
            } catch (JsonSyntaxException e) {
                Timber.w(e, "Could not resolve payload: %s", payload);
                e.printStackTrace();
                // When a string is not valid JSON, a warning is logged and the string itself is
                // returned only if klass accepts a String, else null.
                return klass.isInstance(payload) ? klass.cast(payload) : null;
            }
        } else {
            return klass.isInstance(payload) ? klass.cast(payload) : null;
        }
    }

    public static UserModel getUser(final DataManager dataManager, int userId) {
        // A cached user is returned without touching the DataManager.
        if (userCache.containsKey(userId))
            return userCache.get(userId);

        UserModel farmUser = dataManager.getUserById(userId);

        // Only users whose id isn't -1 are cached, so a lookup yielding id -1 is repeated on every
        // call.
        if (farmUser.getId() != -1)
            userCache.put(userId, farmUser);

        return farmUser;
    }

    private static MediaModel loadMedia(final DataManager dataManager, final String id) {
        return dataManager.getMediaAggregate(id).toMediaModel();
    }

    private static MediaModel parseSupportedMedia(Object payload) {
        MediaModel media = parsePayload(payload, MediaModel.class);
        return media != null && (media.isImage() || media.isFile() || media.isPDF()) ? media : null;
    }

    private static UserTagToSync resolveUserTag(
            final DataManager dataManager, Object payload, final Farm farm) {
        // A parsed tag gets its user attached; an unparsable payload gives null, which makes
        // resolvePayload drop the entry.
        UserTagToSync userTag = parsePayload(payload, UserTagToSync.class);
        if (userTag != null) {
            userTag.setUser(getUser(dataManager, userTag.getUserId()));
        }
        return userTag;
    }
}

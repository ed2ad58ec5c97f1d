/*
 * Wraps the Stream cloud feed service behind static methods that all share one signed-in user,
 * token, feed type and paging offset. setupStreamClient must run first: it decrypts the stored
 * token with a keystore-backed decryptor, records the user ID and resets paging. selectFeedType
 * picks the feed group that most feed reads and writes use. Every call builds a fresh CloudClient
 * through builder() and blocks on the returned future. Feed pages are read forward with
 * getEnrichedActivities, while the "current offset range" methods and getActivity re-read
 * everything loaded so far from the start. Likes, comments, follows, user profiles and image
 * uploads go through the same client.
 */
package com.mimevan.grounded.StreamIO;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.mimevan.grounded.Constants.GroundedConstants;

import io.getstream.cloud.CloudClient;
import io.getstream.cloud.CloudFlatFeed;
import io.getstream.core.LookupKind;
import io.getstream.core.exceptions.StreamException;
import io.getstream.core.http.Token;
import io.getstream.core.models.Activity;
import io.getstream.core.models.Data;
import io.getstream.core.models.EnrichedActivity;
import io.getstream.core.models.FeedID;
import io.getstream.core.models.FollowRelation;
import io.getstream.core.models.Reaction;
import io.getstream.core.options.EnrichmentFlags;
import io.getstream.core.options.Limit;
import io.getstream.core.options.Offset;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class StreamClient {

    /**
     * Created anew by each setupStreamClient call and used only by decryptText, so setup must
     * create it before decrypting.
     */
    private static KeystoreDecryptor decryptor;

    private static final GroundedConstants constants = new GroundedConstants();

    /**
     * Read once when the class loads and passed to every client this class builds.
     */
    private static final String apiKey = constants.getStreamIO().getApiKey();

    /**
     * The Stream API is reached at the client's default host unless the setting grounded.streamUrl
     * (a system property such as http://127.0.0.1:8080) names another.
     */
    private static CloudClient.Builder builder(String apiKey, Token token, String userID) {
        CloudClient.Builder builder = CloudClient.builder(apiKey, token, userID);
        String streamUrl = System.getProperty("grounded.streamUrl");
        if (streamUrl != null) {
            // URI.getPort gives -1 when the URL names no port, and that value is passed to the
            // builder unchanged.
            URI uri = URI.create(streamUrl);
            builder.scheme(uri.getScheme()).host(uri.getHost()).port(uri.getPort());
        }
        return builder;
    }

    /**
     * Page size for getEnrichedActivities and getOtherUserEnrichedActivities.
     */
    private static final int limit = 10;

    /**
     * Starts one page below zero because getEnrichedActivities adds offsetIncrease before it
     * queries, so the first page is read from offset 0.
     */
    private static final int initialOffset = -10;
    private static final int offsetIncrease = 10;

    /**
     * The user ID and token are null until setupStreamClient runs, and most methods build their
     * client from these two fields.
     */
    private static String userID = null;

    private static Token token = null;
    private static String  tokenString = null;

    /**
     * Feed group name passed to flatFeed by the feed-reading methods, deleteActivity, getFollowed
     * and addActivity. It is null until selectFeedType is called.
     */
    private static String feedType = null;

    /**
     * Position of the last page read by getEnrichedActivities. It is reset to initialOffset by
     * setupStreamClient.
     */
    private static int offset = initialOffset;

    private static Token buildToken(String token) {
        return new Token(token);
    }


    /**
     * Stores the group without checking it, so later feed calls use whatever string is given here.
     */
    public static void selectFeedType(String ft) {
        feedType = ft;
    }

    /**
     * Resetting the offset here makes paging restart from the first page for the new user. The
     * decryptor is built before decryptText runs because decryptText reads it. If the decryptor's
     * constructor throws, the stack trace is printed and setup goes on.
     */
    public static void setupStreamClient(String uid,
                                         String encryption,
                                         String iv) {

        try {
            decryptor = new KeystoreDecryptor();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            e.printStackTrace();
        }

        offset = initialOffset;
        userID = uid;
        tokenString = decryptText(encryption, iv);
        token = buildToken(tokenString);
    }

    /**
     * Passes the ciphertext and IV through a KeystoreEncryptor and hands its getters to the
     * decryptor. Each caught exception is logged or printed and the method returns null, so the
     * token built from the result is then built from null.
     */
    private static String decryptText(String encryption,
                                      String iv) {
        KeystoreEncryptor keystoreEncryptor = new KeystoreEncryptor(encryption, iv);
        String decryption = null;
        try {
            decryption = decryptor
                    .decryptData(keystoreEncryptor.getEncryption(), keystoreEncryptor.getIv());
        } catch (UnrecoverableEntryException
                | NoSuchAlgorithmException
                | KeyStoreException
                | NoSuchPaddingException
                | NoSuchProviderException
                | IOException
                | InvalidKeyException e) {
            Log.e(TAG, "decryptData() called with: " + e.getMessage(), e);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return decryption;

    }

    /**
     * Uploads the image bytes as a PNG file.
     *
     * @param bytes  image data
     * @param name   file name without extension
     * @param userID user the client is built for
     * @return URL of the uploaded image, or null if the upload failed.
     */
    public static URL uploadImage(byte[] bytes,
                                  String name,
                                  String userID) throws StreamException,
            MalformedURLException {

        // This client is built with the userID argument, not the stored user, though it still uses
        // the stored token.
        CloudClient client = builder(apiKey, token, userID).build();

        URL upload = null;
        try {
            // The name gets a ".png" suffix, so "avatar" is uploaded as "avatar.png". join waits
            // for the upload, and any exception is printed and leaves the result null.
            upload = client.images().upload(name + ".png", bytes).join();
        } catch (Exception e) {
            System.out.print(e);
        }

        return upload;
    }

    public static void updateProfileImage(String url,
                                          String userID) throws Exception {
        CloudClient client = builder(apiKey, token, userID).build();

        // Read-modify-write: the whole user record is fetched, one field is set and the full
        // record is written back, so the user's other fields keep their values.
        Data data = client.user(userID).get().join();
        data.set("profileImage", url);
        client.user(userID).update(data).join();


    }

    /**
     * Fetches the enriched activities from the start of the feed up to the current offset.
     *
     * @return List<EnrichedActivity></>
     * @throws Exception
     */
    public static List<EnrichedActivity> getEnrichedActivitiesFromCurrentOffsetRange() throws Exception {

        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed flatFeed = client.flatFeed(feedType, userID);
        // The limit covers every page read so far: after two getEnrichedActivities calls offset is
        // 10, so the limit is 20 from offset 0. Before any page is read, offset is -10 and the
        // limit is 0.
        int newLimit = offset + 10;

        // These enrichment flags are the same in every feed read here: own child reactions, the
        // current user's reactions, reaction counts and recent reactions.
        List<EnrichedActivity> activities = flatFeed.getEnrichedActivities(
                new Limit(newLimit),
                new Offset(0),
                new EnrichmentFlags()
                        .withOwnChildren()
                        .withUserReactions(userID)
                        .withReactionCounts()
                        .withRecentReactions()).join();


        return activities;

    }

    /**
     * Fetches the first newLimit enriched activities of the feed.
     *
     * @return List<EnrichedActivity></>
     * @throws Exception
     */
    public static List<EnrichedActivity> getEnrichedActivitiesFromCurrentOffsetRange(int newLimit) throws Exception {
        // The caller's limit replaces the offset-based one, and the shared offset is neither read
        // nor changed.
        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed flatFeed = client.flatFeed(feedType, userID);

        List<EnrichedActivity> activities = flatFeed.getEnrichedActivities(
                new Limit(newLimit),
                new Offset(0),
                new EnrichmentFlags()
                        .withOwnChildren()
                        .withUserReactions(userID)
                        .withReactionCounts()
                        .withRecentReactions()).join();


        return activities;

    }

    public static List<EnrichedActivity>  getEnrichedActivities() throws Exception {

        // Advancing before the query moves the offset from -10 to 0 on the first call, then to 10,
        // 20 and so on. Each call returns the next page of up to 10 items.
        offset = offset + offsetIncrease;

        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed flatFeed = client.flatFeed(feedType, userID);

        List<EnrichedActivity> activities = flatFeed.getEnrichedActivities(
                new Limit(limit),
                new Offset(offset),
                new EnrichmentFlags()
                        .withOwnChildren()
                        .withUserReactions(userID)
                        .withReactionCounts()
                        .withRecentReactions()).join();

        return activities;
    }

    public static Reaction addLikeToActivity(EnrichedActivity activity) throws StreamException,
            MalformedURLException {

        CloudClient client = builder(apiKey, token, userID).build();

        // A reaction of kind "like" bound to the activity's ID, added as the stored user. The
        // reaction the service returns is handed back.
        Reaction like = new Reaction.Builder()
                .kind("like")
                .activityID(activity.getID())
                .build();
        return client.reactions()
                .add(userID, like)
                .join();
    }

    public static Reaction addLikeToReaction(Reaction reaction) throws StreamException,
            MalformedURLException {

        CloudClient client = builder(apiKey, token, userID).build();

        // The like is added as a child of the given reaction, keyed by that reaction's ID.
        return client.reactions()
                .addChild(userID, reaction.getId(), Reaction.builder().kind("like").build())
                .join();
    }

    public static void removeReactionFromActivity(Reaction reaction) throws StreamException,
            MalformedURLException {
        CloudClient client = builder(apiKey, token, userID).build();

        // Deletes by reaction ID alone, so it removes a like or a comment alike.
        client.reactions().delete(reaction.getId()).join();
    }

    public static List<EnrichedActivity> getActivity(String activityId) throws Exception {
        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed flatFeed = client.flatFeed(feedType, userID);

        // Only activities within the pages already loaded can be found. The result is empty when
        // the ID is not among them.
        List<EnrichedActivity> activities = getEnrichedActivitiesFromCurrentOffsetRange();

        Predicate<EnrichedActivity> pred = new Predicate<EnrichedActivity>() {
            @Override
            public boolean apply(EnrichedActivity enrichedActivity) {
                return enrichedActivity.getID().equals(activityId);
            }
        };

        return FluentIterable.from(activities).filter(pred).toList();

    }

    public static List<EnrichedActivity> getActivity(String activityId, int newLimit) throws Exception {
        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed flatFeed = client.flatFeed(feedType, userID);

        // Same search as the overload above, but over the first newLimit activities instead of the
        // loaded pages.
        List<EnrichedActivity> activities = getEnrichedActivitiesFromCurrentOffsetRange(newLimit);

        Predicate<EnrichedActivity> pred = new Predicate<EnrichedActivity>() {
            @Override
            public boolean apply(EnrichedActivity enrichedActivity) {
                return enrichedActivity.getID().equals(activityId);
            }
        };

        return FluentIterable.from(activities).filter(pred).toList();

    }

    public static List<Reaction> getReactionByParentReactionId (String reactionId, String parentId) throws StreamException,
            MalformedURLException {
        // Loads only "comment" children of the parent reaction, then keeps those whose ID equals
        // reactionId.
        List<Reaction> reactions = getChildReactions(parentId);

                Predicate<Reaction> pred = new Predicate<Reaction>() {
                    @Override
                    public boolean apply(Reaction reaction) {
                        return reaction.getId().equals(reactionId);
                    }
                };

                return FluentIterable.from(reactions).filter(pred).toList();
    }

    public static List<Reaction> getReactionByParentActivityId (String reactionId, String parentId) throws StreamException,
            MalformedURLException {
        // Loads only "comment" reactions on the parent activity, then keeps those whose ID equals
        // reactionId.
        List<Reaction> reactions = getReactions(parentId);

        Predicate<Reaction> pred = new Predicate<Reaction>() {
            @Override
            public boolean apply(Reaction reaction) {
                return reaction.getId().equals(reactionId);
            }
        };

        return FluentIterable.from(reactions).filter(pred).toList();
    }

    public static void follow(String followingUserID) throws MalformedURLException, StreamException {
        CloudClient client = builder(apiKey, token, userID).build();
        // The stored user's "timeline" feed follows the other user's "user" feed. isFollowingUser
        // checks this same timeline feed.
        CloudFlatFeed followingFollowersFeed = client.flatFeed("user", followingUserID);
        CloudFlatFeed followingTimelineFeed = client.flatFeed("timeline", userID);
        followingTimelineFeed.follow(followingFollowersFeed).join();
    }

    public static void unfollow(String followingUserID) throws MalformedURLException, StreamException {
        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed followingFollowersFeed = client.flatFeed("user", followingUserID);
        CloudFlatFeed followingTimelineFeed = client.flatFeed("timeline", userID);
        // Removes the follow relation that follow() creates between the same two feeds.
        followingTimelineFeed.unfollow(followingFollowersFeed).join();
    }

    /**
     * The parameter hides the static field. The client and the reaction flags use the stored user,
     * while the feed read is the other user's "user" feed. Only the first page from offset 0 is
     * returned, with no paging.
     */
    public static List<EnrichedActivity> getOtherUserEnrichedActivities(String userID) throws Exception {
        CloudClient client = builder(apiKey, token, StreamClient.userID).build();

        CloudFlatFeed flatFeed = client.flatFeed("user", userID);

        List<EnrichedActivity> activities = flatFeed.getEnrichedActivities(
                new Limit(limit),
                new Offset(0),
                new EnrichmentFlags()
                        .withOwnChildren()
                        .withUserReactions(StreamClient.userID)
                        .withReactionCounts()
                        .withRecentReactions()).join();

        return activities;
    }

    public static void deleteActivity(String activityID) throws MalformedURLException, StreamException {
        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed flatFeed = client.flatFeed(feedType, userID);

        // Removes the activity only from the stored user's feed of the current feed type.
        flatFeed.removeActivityByID(activityID).join();
    }

    public static List<Data> getFollowed() throws StreamException, MalformedURLException {
        CloudClient client = builder(apiKey, token, userID).build();
        CloudFlatFeed flatFeed = client.flatFeed(feedType, userID);

        // Reads who follows from the current feed-type feed, unlike isFollowingUser, which reads
        // the timeline feed.
        List<FollowRelation> usersFollowedBy = flatFeed.getFollowed().join();

        List<Data> usersFollowedByData = new ArrayList<>();

        for (FollowRelation user : usersFollowedBy) {
           int index = user.getTarget().indexOf(":");
            // Targets look like "group:id", and the text after the first colon is the user ID:
            // "user:abc" becomes "abc". With no colon, indexOf gives -1, so the whole target is
            // used. Each relation costs one blocking user lookup.
            Data followedUserData = client.user(user.getTarget()
                    .substring(user.getTarget().indexOf(":") + 1)).get().join();
            usersFollowedByData.add(followedUserData);
        }

        return usersFollowedByData;
    }

    public static List<Data> getBlockedUsers(List<String> blockedUserIDs) throws StreamException, MalformedURLException {
        CloudClient client = builder(apiKey, token, userID).build();

        List<Data> usersBlockedData = new ArrayList<>();

        // A user whose lookup fails is logged and skipped, so the result keeps the input order but
        // can be shorter than the input list.
        for (String blockedUserID : blockedUserIDs) {
            try {
                Data blockedUserData = client.user(blockedUserID).get().join();
                usersBlockedData.add(blockedUserData);
            } catch (Exception e) {
                // Handle any exceptions that occur when fetching user data
                Log.e(TAG, "Error fetching user data for blocked user: " + blockedUserID, e);
            }
        }

        return usersBlockedData;
    }

    public static boolean isFollowingUser (String userID) throws StreamException, MalformedURLException {
        CloudClient client = builder(apiKey, token, StreamClient.userID).build();
        CloudFlatFeed flatFeed = client.flatFeed("timeline", StreamClient.userID);

        List<FollowRelation> followedUsers = flatFeed.getFollowed().join();

        for (FollowRelation user : followedUsers) {
            // Strips the feed-group prefix the same way getFollowed does, and the loop returns on
            // the first match.
            String followedUserID = user.getTarget()
                    .substring(user.getTarget().indexOf(":") + 1);

            if (followedUserID.equals(userID)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the stored user's profile data from a freshly built client.
     */
    public static Data getUser() throws StreamException, MalformedURLException {
        return
                builder(apiKey, token, userID).build()
                        .user(userID)
                        .get().join();
    }

    public static List<Reaction> getReactions(String activityID) throws MalformedURLException, StreamException {
        CloudClient client = builder(apiKey, token, userID).build();

        // Only reactions of kind "comment" on the given activity are returned. Likes are left out.
        return client.reactions()
                .filter(LookupKind.ACTIVITY, activityID, "comment")
                .join();

    }

    public static List<Reaction> getChildReactions(String activityID) throws MalformedURLException, StreamException {
        CloudClient client = builder(apiKey, token, userID).build();

        // The given ID is looked up as a reaction ID (LookupKind.REACTION), so this returns the
        // "comment" children of a reaction.
        return client.reactions()
                .filter(LookupKind.REACTION, activityID, "comment")
                .join();

    }

    public static Reaction addCommentToActivity(String activityID, String text) throws MalformedURLException, StreamException {
        CloudClient client = builder(apiKey, token, userID).build();
        // The comment text travels as the extra field "text", the field the comment lookups above
        // return with each reaction.
        Reaction comment = new Reaction.Builder()
                .kind("comment")
                .activityID(activityID)
                .extraField("text", text)
                .build();
        client.reactions()
                .add(userID,comment)
                .join();

      // Returns the locally built reaction, not the value produced by the add call.
      return comment;
    }

    public static Reaction addCommentToReaction(String reactionID, String text) throws MalformedURLException, StreamException, ExecutionException, InterruptedException {
        CloudClient client = builder(apiKey, token, userID).build();
        Reaction comment = new Reaction.Builder()
                .kind("comment")
                .extraField("text", text)
                .build();
        // get() is used instead of join(), so a failure reaches the caller as ExecutionException
        // or InterruptedException, both declared.
        client.reactions()
                .addChild(userID, reactionID, comment)
                .get();

        return comment;
    }

    public static String addActivity(byte[] image,
                                   String imgName,
                                   String text, String userID) throws StreamException, IOException, ExecutionException, InterruptedException {

        // The client and the target feed use the userID argument, not the stored user.
        CloudClient client = builder(apiKey, token, userID).build();

        CloudFlatFeed userFeed = client.flatFeed(feedType, userID);


        List<FeedID> feeds = new ArrayList<>();

        // Picks extra feeds that receive a copy of the post. With feedType "Quit" and user "u1",
        // the post goes to Quit:1 and user:u1. Any other feed type adds only the user feed.
        if (feedType.equals("Quit")) {
            feeds.add(new FeedID("Quit:1"));
        } else if (feedType.equals("TBreak")){
            feeds.add(new FeedID("TBreak:2"));
        }

        feeds.add(new FeedID("user:" + userID));

        Activity activity;

        // The image is uploaded before the activity is built. A null URL throws IOException, so no
        // activity is posted without its image. The URL is stored in extra data as attachments →
        // images → [url].
        if (image != null && imgName != null) {
            URL url = uploadImage(image, imgName, userID);
            if (url == null) {
                throw new IOException("Image upload failed");
            }
            Map<String, Object> extraData = new HashMap<>();
            Map<String, List<String>> attachments = new LinkedHashMap<>();
            List<String> imageList = new ArrayList<>();
            imageList.add(url.toString());
            attachments.put("images", imageList);
            extraData.put("attachments", attachments);

            activity = Activity.builder()
                    .actor("SU:" + userID)
                    .verb("post")
                    .object(text)
                    .extra(extraData)
                    .to(feeds)
                    .build();
        } else {
            activity = Activity.builder()
                    .actor("SU:" + userID)
                    .verb("post")
                    .object(text)
                    .to(feeds)
                    .build();

        }

        // Posts to the current feed-type feed, which also copies the post to the feeds listed in
        // "to". The returned ID is the one the service assigned.
        Activity addedActivity = userFeed.addActivity(activity).get();

        return addedActivity.getID();

    }

}

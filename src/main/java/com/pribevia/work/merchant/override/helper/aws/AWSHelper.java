package com.pribevia.work.merchant.override.helper.aws;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.pribevia.work.merchant.override.api.ServerHelper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * S3 uploads of the store and video pages: one client, a TransferUtility per screen, and the
 * address of a finished transfer. The tree holds no AWS keys, so the client is anonymous; its
 * endpoint is the backend base (ServerHelper.matchServer, the stand-in when merchant.server is set),
 * with path-style bucket addresses. A finished transfer's record is gone from TransferUtility, so
 * the key of each upload is kept by its transfer id (every upload overload ends in the one below).
 */
public final class AWSHelper {

    private static AWSHelper sInstance;
    private final Map<Integer, String> mKeys = new ConcurrentHashMap<>();
    private final AmazonS3Client mClient = new AmazonS3Client(new AnonymousAWSCredentials());

    private AWSHelper() {
        mClient.setEndpoint(ServerHelper.matchServer());
        mClient.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }

    public static synchronized AWSHelper getInstance() {
        if (null == sInstance) {
            sInstance = new AWSHelper();
        }
        return sInstance;
    }

    public static String buildKey(String name) {
        return System.currentTimeMillis() + "_" + name;
    }

    public TransferUtility getTransferUtility(Context context) {
        // Same setup as builder() with only a client and context, which gives no way to see ids.
        return new TransferUtility(mClient, context.getApplicationContext()) {
            @Override
            public TransferObserver upload(String bucket, String key, File file, ObjectMetadata metadata,
                                           CannedAccessControlList acl, TransferListener listener) {
                final TransferObserver observer = super.upload(bucket, key, file, metadata, acl, listener);
                mKeys.put(observer.getId(), key);
                return observer;
            }
        };
    }

    public String getUri(int id, String bucket) {
        return mClient.getResourceUrl(bucket, mKeys.get(id));
    }
}

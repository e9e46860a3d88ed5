package com.pribevia.work.merchant.override.helper.aws;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.pribevia.work.merchant.override.api.ServerHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * S3 uploads of the store and video pages: one client, a TransferUtility per screen, and the
 * address of a finished transfer. The tree holds no AWS keys, so the client is anonymous; its
 * endpoint is the backend base (ServerHelper.matchServer, the stand-in when merchant.server is set),
 * with path-style bucket addresses. A finished transfer's record is gone from TransferUtility, so
 * the client keeps the last key put to each bucket.
 */
public final class AWSHelper {

    private static AWSHelper sInstance;
    private final Map<String, String> mKeys = new ConcurrentHashMap<>();
    private final AmazonS3Client mClient = new AmazonS3Client(new AnonymousAWSCredentials()) {
        @Override
        public PutObjectResult putObject(PutObjectRequest request) {
            mKeys.put(request.getBucketName(), request.getKey());
            return super.putObject(request);
        }
    };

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
        return TransferUtility.builder().context(context.getApplicationContext()).s3Client(mClient).build();
    }

    public String getUri(int id, String bucket) {
        return mClient.getResourceUrl(bucket, mKeys.get(bucket));
    }
}

package com.pribevia.work.merchant.override.helper.aws;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.pribevia.work.merchant.override.api.ServerHelper;

/**
 * S3 uploads of the store and video pages: one client, a TransferUtility per screen, and the
 * address of a finished transfer. The tree holds no AWS keys, so the client is anonymous; its
 * endpoint is the backend base (ServerHelper.matchServer, the stand-in when merchant.server is set),
 * with path-style bucket addresses.
 */
public final class AWSHelper {

    private static AWSHelper sInstance;
    private final AmazonS3Client mClient = new AmazonS3Client(new AnonymousAWSCredentials());
    private TransferUtility mUtility;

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
        return mUtility = TransferUtility.builder().context(context.getApplicationContext()).s3Client(mClient).build();
    }

    public String getUri(int id, String bucket) {
        return mClient.getResourceUrl(bucket, mUtility.getTransferById(id).getKey());
    }
}

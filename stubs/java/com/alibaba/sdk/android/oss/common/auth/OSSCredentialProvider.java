// Stand-in for the Aliyun OSS Android SDK's credential provider interface.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}

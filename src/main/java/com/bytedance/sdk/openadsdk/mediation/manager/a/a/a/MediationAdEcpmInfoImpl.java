/*
 * Wraps one Bridge as a MediationAdEcpmInfo. A null bridge is replaced by BridgeArgs.EMPTY_BRIDGE,
 * so the field is never null.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import unnamed.BridgeArgs;

/**
 * eCPM info of one mediated ad, backed by the bridge the splash manager hands out for it.
 */
public class MediationAdEcpmInfoImpl implements MediationAdEcpmInfo {
   private final Bridge bridge;

   public MediationAdEcpmInfoImpl(Bridge bridge) {
      if (bridge == null) {
         bridge = BridgeArgs.EMPTY_BRIDGE;
      }

      this.bridge = bridge;
   }
}

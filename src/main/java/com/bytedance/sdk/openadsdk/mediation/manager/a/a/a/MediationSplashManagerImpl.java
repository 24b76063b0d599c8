/*
 * Implements MediationSplashManager by forwarding each method to the wrapped Bridge as a call with
 * a fixed method id and an empty argument set, then adapting the answer. Lists of bridges become
 * lists of info wrappers, a single bridge becomes one wrapper, and the boolean passes through. A
 * null bridge at construction becomes EMPTY_BRIDGE; then every list is empty, every info wraps the
 * empty bridge and isReady is false.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BridgeArgs;

/**
 * Splash manager that forwards every call to the wrapped bridge under a numeric method id.
 */
public class MediationSplashManagerImpl implements MediationSplashManager {
   private final Bridge bridge;

   public MediationSplashManagerImpl(Bridge bridge) {
      if (bridge == null) {
         bridge = BridgeArgs.EMPTY_BRIDGE;
      }

      this.bridge = bridge;
   }

   @Override
   public void destroy() {
      BridgeArgs args = BridgeArgs.of(0);
      this.bridge.call(270007, args.getArgs(), Void.class);
   }

   @Override
   public List<MediationAdLoadInfo> getAdLoadInfo() {
      BridgeArgs args = BridgeArgs.of(0);
      // A null answer is treated as an empty list, so the caller always gets a list and never
      // null.
      List result = this.bridge.call(270002, args.getArgs(), List.class);
      List list = result;
      if (result == null) {
         list = new ArrayList(0);
      }

      ArrayList infos = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         // Each element must be a Bridge or the cast throws ClassCastException; a null element
         // ends up wrapping EMPTY_BRIDGE through the constructor.
         infos.add(new MediationAdLoadInfoImpl((Bridge)iterator.next()));
      }

      // A new list is built on every call, so changing it leaves what the bridge holds untouched.
      return infos;
   }

   @Override
   public MediationAdEcpmInfo getBestEcpm() {
      BridgeArgs args = BridgeArgs.of(0);
      // A null answer still yields a wrapper around EMPTY_BRIDGE, so this never returns null.
      return new MediationAdEcpmInfoImpl(this.bridge.call(270004, args.getArgs(), Bridge.class));
   }

   @Override
   public List<MediationAdEcpmInfo> getCacheList() {
      BridgeArgs args = BridgeArgs.of(0);
      List result = this.bridge.call(270005, args.getArgs(), List.class);
      List list = result;
      if (result == null) {
         list = new ArrayList(0);
      }

      ArrayList infos = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         infos.add(new MediationAdEcpmInfoImpl((Bridge)iterator.next()));
      }

      return infos;
   }

   @Override
   public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
      BridgeArgs args = BridgeArgs.of(0);
      List result = this.bridge.call(270003, args.getArgs(), List.class);
      List list = result;
      if (result == null) {
         list = new ArrayList(0);
      }

      ArrayList infos = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         infos.add(new MediationAdEcpmInfoImpl((Bridge)iterator.next()));
      }

      return infos;
   }

   @Override
   public MediationAdEcpmInfo getShowEcpm() {
      BridgeArgs args = BridgeArgs.of(0);
      return new MediationAdEcpmInfoImpl(this.bridge.call(270006, args.getArgs(), Bridge.class));
   }

   @Override
   public boolean isReady() {
      BridgeArgs args = BridgeArgs.of(0);
      // The answer is unboxed on return, so the bridge must answer a non-null Boolean;
      // EMPTY_BRIDGE answers FALSE for Boolean.TYPE.
      return this.bridge.call(270001, args.getArgs(), Boolean.TYPE);
   }
}

/*
 * Finds the consumers that a modifier-local key affects and queues deferred invalidation on an
 * owner view. visitSubtreeIf walks a node's subtree depth-first with an explicit stack. On each
 * branch it stops below the first reader whose provider contains the key, and it adds matching
 * CompatNode consumers to the caller's set. scheduleInvalidate uses the scheduled flag so the
 * owner's pendingCallbacks list receives at most one callback while the flag stays true. The four
 * vectors start with backing arrays of 16 slots.
 */
package app.modifierlocal;

import java.util.HashSet;

import callback.DeferredCallback;

import collection.ArrayVector;

import common.Checks;

import modifier.LocalConsumer;

import node.CompatNode;
import node.DelegatingNode;
import node.NodeUtils;
import node.TreeNode;

import platform.OwnerView;

import ui.ModifierNode;

public final class ModifierLocalManager {
   public final ArrayVector pendingConsumers;
   public final ArrayVector pendingKeys;
   public final ArrayVector pendingProviders;
   public final OwnerView owner;
   public boolean scheduled;
   public final ArrayVector updatedNodes;

   public ModifierLocalManager(OwnerView owner) {
      this.owner = owner;
      this.updatedNodes = new ArrayVector(new CompatNode[16]);
      this.pendingKeys = new ArrayVector(new ModifierLocalKey[16]);
      this.pendingProviders = new ArrayVector(new TreeNode[16]);
      this.pendingConsumers = new ArrayVector(new ModifierLocalKey[16]);
   }

   // Collects the consumers below the node that read the key, without descending past a provider of it.
   public static void visitSubtreeIf(ModifierNode root, ModifierLocalKey key, HashSet set) {
      // The walk starts from root.node and must begin on an attached node; otherwise failCheck is
      // called.
      ModifierNode start = root.node;
      if(!start.attached) {
         Checks.failCheck("visitSubtreeIf called on an unattached node");
         throw null;
      }
      ArrayVector stack = new ArrayVector(new ModifierNode[16]);
      ModifierNode child = start.child;
      // A start node with a child link begins from that child; a node without one begins from its
      // layout children instead.
      if(child == null) {
         NodeUtils.addChildren(stack, start);
      } else {
         stack.add(child);
      }
      outer:
      while(stack.isNotEmpty()) {
         // Popping from the end makes the traversal last-in, first-out, so it is depth-first.
         ModifierNode current = (ModifierNode)stack.removeAt(stack.size - 1);
         // When the aggregate kinds lack bit 0x20, no node along this child chain can match, so
         // the chain is skipped and only the children are queued.
         if((current.aggregateChildKinds & 0x20) != 0) {
            // Checks current and every node reached through child links, but examines only nodes
            // whose own kinds carry the bit.
            for(ModifierNode node = current; node != null; node = node.child) {
               if((node.kinds & 0x20) != 0) {
                  ArrayVector branches = null;
                  ModifierNode candidate = node;
                  // candidate starts at the node and can move into a delegating node's delegates.
                  // branches holds the extra delegates when more than one of them qualifies.
                  while(candidate != null) {
                     if(candidate instanceof ModifierLocalReader) {
                        ModifierLocalReader reader = (ModifierLocalReader)candidate;
                        if(reader instanceof CompatNode) {
                           CompatNode compat = (CompatNode)reader;
                           // A node joins the set only when it is a CompatNode that wraps a
                           // LocalConsumer and lists the key among its readValues.
                           if(compat.element instanceof LocalConsumer && compat.readValues.contains(key)) {
                              set.add(reader);
                           }
                        }
                        // A reader that provides the key shadows it for everything below. continue
                        // outer drops this chain without queuing current's children, so that
                        // subtree is never visited.
                        if(reader.provider().contains(key)) {
                           continue outer;
                        }
                     } else if((candidate.kinds & 0x20) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode)candidate).delegate;
                        int count = 0;
                        for(; delegate != null; delegate = delegate.child) {
                           if((delegate.kinds & 0x20) != 0) {
                              // The first qualifying delegate becomes the candidate. From the
                              // second one on, the pending candidate and each later delegate go
                              // onto branches. With d1, d2 and d3 qualifying, branches ends as d1,
                              // d2, d3 and count is 3.
                              if(++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if(branches == null) {
                                    branches = new ArrayVector(new ModifierNode[16]);
                                 }
                                 if(candidate != null) {
                                    branches.add(candidate);
                                    candidate = null;
                                 }
                                 branches.add(delegate);
                              }
                           }
                        }
                        // With exactly one qualifying delegate, the loop re-examines it directly
                        // and skips the pop.
                        if(count == 1) {
                           continue;
                        }
                     }
                     // Otherwise the next candidate is the most recently pushed branch.
                     candidate = NodeUtils.pop(branches);
                  }
               }
            }
         }
         // Queues the layout children so the walk continues below current.
         NodeUtils.addChildren(stack, current);
      }
   }

   public final void scheduleInvalidate() {
      // While scheduled is true, repeated calls enqueue nothing.
      if(!this.scheduled) {
         this.scheduled = true;
         DeferredCallback callback = new DeferredCallback(2, this);
         ArrayVector pending = this.owner.pendingCallbacks;
         // Adds the callback to the owner's pending list only when contains finds no equal entry
         // there.
         if(!pending.contains(callback)) {
            pending.add(callback);
         }
      }

   }
}

/*
 * Lets a node read modifier-local values by searching outward from itself. findLocal first climbs
 * the parent links within the node's own chain, then jumps to the tail of each parent layout
 * node's chain and climbs again. The nearest reader whose provider contains the key supplies the
 * value. If no reader does, the key's default function runs. provider is also what this node
 * offers to the readers beneath it.
 */
package app.modifierlocal;

import collection.ArrayVector;

import common.Checks;
import common.LocalMapBase;

import kotlin.jvm.functions.Function0;

import layout.NodeChain;

import node.ChainedNode;
import node.DelegatingNode;
import node.NodeUtils;
import node.TailNode;
import node.TreeNode;

import ui.ModifierNode;

public interface ModifierLocalReader extends LocalReadScope, ChainedNode {
   // Walks up the ancestors for a provider of the key; falls back to the key's default value.
   @Override
   default Object findLocal(ModifierLocalKey key) {
      // The lookup requires an attached node; otherwise failPrecondition is called.
      ModifierNode node = ((ModifierNode)this).node;
      boolean attached = node.attached;
      if(!attached) {
         Checks.failPrecondition("ModifierLocal accessed from an unattached node");
         throw null;
      }
      if(!attached) {
         throw new IllegalStateException("visitAncestors called on an unattached node");
      }
      // The search starts at the parent, so a node never reads a value from its own provider.
      ModifierNode current = node.parent;
      TreeNode layout = NodeUtils.requireLayoutNode(this);
      while(layout != null) {
         // If the chain head's aggregate kinds lack bit 0x20, no node in this layout's chain can
         // provide, so the climb moves straight to the parent layout.
         if((((ModifierNode)layout.chain.head).aggregateChildKinds & 0x20) != 0) {
            for(; current != null; current = current.parent) {
               if((current.kinds & 0x20) != 0) {
                  ModifierNode candidate = current;
                  ArrayVector branches = null;
                  while(candidate != null) {
                     if(candidate instanceof ModifierLocalReader) {
                        ModifierLocalReader reader = (ModifierLocalReader)candidate;
                        // The first match on the way up wins, so a nearer provider shadows any
                        // farther one for the same key.
                        if(reader.provider().contains(key)) {
                           return reader.provider().get(key);
                        }
                     } else if((candidate.kinds & 0x20) != 0 && candidate instanceof DelegatingNode) {
                        // Delegates are expanded as in visitSubtreeIf: a single qualifying
                        // delegate is examined directly, and several are stacked on branches and
                        // popped one at a time.
                        ModifierNode delegate = ((DelegatingNode)candidate).delegate;
                        int count = 0;
                        for(; delegate != null; delegate = delegate.child) {
                           if((delegate.kinds & 0x20) != 0) {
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
                        if(count == 1) {
                           continue;
                        }
                     }
                     candidate = NodeUtils.pop(branches);
                  }
               }
            }
         }
         layout = layout.parentNode();
         if(layout != null) {
            NodeChain chain = layout.chain;
            if(chain != null) {
               // Continues from the tail of the parent layout's chain, so climbing the parent
               // links from there covers that whole chain.
               current = (TailNode)chain.tail;
               continue;
            }
         }
         // Having no parent layout ends the search, which then falls through to the default value.
         current = null;
      }
      // No provider was found, so the key's default function produces the value.
      return ((Function0)key.key).invoke();
   }

   /**
    * A reader that does not override this provides nothing, and lookups pass through it.
    */
   default LocalMapBase provider() {
      return EmptyProvider.INSTANCE;
   }
}
